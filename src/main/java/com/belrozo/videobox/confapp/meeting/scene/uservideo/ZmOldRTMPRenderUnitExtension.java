/*
 * RTMP render unit that, like the other units here, uses ZmOldUnitExtensionHelper for visibility
 * and user lookup.
 */
package com.belrozo.videobox.confapp.meeting.scene.uservideo;

import us.zoom.proguard.RTMPRenderUnit;
import us.zoom.proguard.UserInfo;

public class ZmOldRTMPRenderUnitExtension extends RTMPRenderUnit {

    @Override
    public boolean allowShowExtension() {
        return ZmOldUnitExtensionHelper.allowShowExtension();
    }

    @Override
    public UserInfo getSubscribedUser() {
        return ZmOldUnitExtensionHelper.getSubscribedUser(mHostUnit);
    }

}
