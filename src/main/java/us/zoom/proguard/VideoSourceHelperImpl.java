package us.zoom.proguard;

import us.zoom.sdk.ZoomSDKVideoSourceHelper;

/** Sources of external video. */
public class VideoSourceHelperImpl implements ZoomSDKVideoSourceHelper {
}
