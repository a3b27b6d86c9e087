package us.zoom.proguard;

import us.zoom.sdk.I3DAvatarSettingContext;

/** Settings of the 3D avatars. */
public class AvatarSettingContextImpl implements I3DAvatarSettingContext {
}
