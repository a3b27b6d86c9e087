package us.zoom.sdk;

/** Settings of the 3D avatars. */
public interface I3DAvatarSettingContext {
}
