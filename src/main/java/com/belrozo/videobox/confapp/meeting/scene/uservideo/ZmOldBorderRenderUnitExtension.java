/*
 * Border extension for a render unit, which takes both its visibility rule and its subscribed user
 * from ZmOldUnitExtensionHelper, the same way the other helper-backed extensions here do.
 */
package com.belrozo.videobox.confapp.meeting.scene.uservideo;

import androidx.annotation.Nullable;

import us.zoom.proguard.BaseRenderUnitExtension;
import us.zoom.proguard.RenderUnitConfig;
import us.zoom.proguard.UserInfo;

public class ZmOldBorderRenderUnitExtension extends BaseRenderUnitExtension {

    public ZmOldBorderRenderUnitExtension() {
    }

    public ZmOldBorderRenderUnitExtension(@Nullable RenderUnitConfig.Options options) {
        super(options);
    }

    @Override
    public boolean allowShowExtension() {
        return ZmOldUnitExtensionHelper.allowShowExtension();
    }

    @Override
    public UserInfo getSubscribedUser() {
        // Null unless the host unit is a ConfUserRenderUnit; otherwise the helper finds the user
        // by the host's instance type and user id.
        return ZmOldUnitExtensionHelper.getSubscribedUser(mHostUnit);
    }

}
