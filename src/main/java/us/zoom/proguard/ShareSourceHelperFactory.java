package us.zoom.proguard;

import us.zoom.sdk.ZoomSDKShareSourceHelper;

/** Creates the helper for external share sources. */
public final class ShareSourceHelperFactory {
    private ShareSourceHelperFactory() {
    }

    public static ZoomSDKShareSourceHelper a() {
        return new ZoomSDKShareSourceHelper() {
        };
    }
}
