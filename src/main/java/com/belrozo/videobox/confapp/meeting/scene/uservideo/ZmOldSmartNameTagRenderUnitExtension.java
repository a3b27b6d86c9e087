/*
 * Smart name tag unit that repeats the helper's hide rule and user lookup inline instead of
 * calling ZmOldUnitExtensionHelper. Any change to that helper therefore has to be made here as
 * well.
 */
package com.belrozo.videobox.confapp.meeting.scene.uservideo;

import us.zoom.proguard.AppContext2;
import us.zoom.proguard.ConfUserRenderUnit;
import us.zoom.proguard.ConfInstInfo;
import us.zoom.proguard.SmartNameTagRenderUnit;
import us.zoom.proguard.SmartNameTagUtils;
import us.zoom.proguard.SpeakerRenameHelper;
import us.zoom.proguard.UserInfo;

public class ZmOldSmartNameTagRenderUnitExtension extends SmartNameTagRenderUnit {

    @Override
    public boolean allowShowExtension() {
        return !SmartNameTagUtils.shouldHideExtensions();
    }

    @Override
    public UserInfo getSubscribedUser() {
        // Only conference user units carry an instance type and user id, so any other host gives
        // null.
        if (!(this.mHostUnit instanceof ConfUserRenderUnit)) {
            return null;
        } else {
            ConfUserRenderUnit userRenderUnit = (ConfUserRenderUnit) this.mHostUnit;
            int instType = userRenderUnit.getConfInstType();
            long userId = userRenderUnit.getUserId();
            ConfInstInfo instInfo = SpeakerRenameHelper.getConfInstInfo(AppContext2.INSTANCE, instType, 65535);
            // The user manager lookup gets the resolved instance info, the host's user id and 0L
            // as its last argument.
            return AppContext2.INSTANCE.getConfService().getUserManager().getUser(instInfo, userId, 0L);
        }
    }

}
