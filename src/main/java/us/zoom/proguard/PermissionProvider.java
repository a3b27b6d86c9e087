package us.zoom.proguard;

/** Gives a web container the permissions its page may ask for. */
public interface PermissionProvider {
}
