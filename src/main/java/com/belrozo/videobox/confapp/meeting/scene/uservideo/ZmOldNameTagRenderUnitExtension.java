/*
 * Name tag render unit that uses ZmOldUnitExtensionHelper for both its visibility rule and the
 * lookup of the user it labels.
 */
package com.belrozo.videobox.confapp.meeting.scene.uservideo;

import androidx.annotation.Nullable;

import us.zoom.proguard.NameTagRenderUnit;
import us.zoom.proguard.RenderUnitConfig;
import us.zoom.proguard.UserInfo;

public class ZmOldNameTagRenderUnitExtension extends NameTagRenderUnit {

    public ZmOldNameTagRenderUnitExtension() {
    }

    public ZmOldNameTagRenderUnitExtension(@Nullable RenderUnitConfig.Options options) {
        super(options);
    }

    @Override
    public boolean allowShowExtension() {
        return ZmOldUnitExtensionHelper.allowShowExtension();
    }

    @Override
    public UserInfo getSubscribedUser() {
        // Gives null for a host that is not a ConfUserRenderUnit; otherwise the user is found by
        // the host's instance type and id.
        return ZmOldUnitExtensionHelper.getSubscribedUser(mHostUnit);
    }
}
