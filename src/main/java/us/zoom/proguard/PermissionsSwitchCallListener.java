package us.zoom.proguard;

/** Host of the switch-call list: says whether a switch must first ask for a permission (by request code). */
public interface PermissionsSwitchCallListener {
    /** True when the permission for the request code is still missing and the host has asked for it. */
    boolean needsPermission(int requestCode);
}
