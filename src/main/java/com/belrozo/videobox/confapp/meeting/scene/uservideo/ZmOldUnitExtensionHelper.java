/*
 * Shared static logic for the extensions in this package. One method hides every extension
 * whenever SmartNameTagUtils asks for it; the other resolves the conference user behind a render
 * unit.
 */
package com.belrozo.videobox.confapp.meeting.scene.uservideo;

import us.zoom.proguard.AppContext2;
import us.zoom.proguard.ConfUserRenderUnit;
import us.zoom.proguard.ConfInstInfo;
import us.zoom.proguard.RenderUnit;
import us.zoom.proguard.SmartNameTagUtils;
import us.zoom.proguard.SpeakerRenameHelper;
import us.zoom.proguard.UserInfo;

public class ZmOldUnitExtensionHelper {

    /**
     * Takes no per-unit state, so all extensions that use it show or hide together.
     */
    public static boolean allowShowExtension() {
        return !SmartNameTagUtils.shouldHideExtensions();
    }

    /**
     * Null for a null unit or any unit that is not a ConfUserRenderUnit. Otherwise the instance
     * type picks the conference instance info, and the user id picks the user within it.
     */
    public static UserInfo getSubscribedUser(RenderUnit unit) {
        if (!(unit instanceof ConfUserRenderUnit)) {
            return null;
        } else {
            ConfUserRenderUnit userRenderUnit = (ConfUserRenderUnit) unit;
            int instType = userRenderUnit.getConfInstType();
            long userId = userRenderUnit.getUserId();
            ConfInstInfo instInfo = SpeakerRenameHelper.getConfInstInfo(AppContext2.INSTANCE, instType, 65535);
            return AppContext2.INSTANCE.getConfService().getUserManager().getUser(instInfo, userId, 0L);
        }
    }
}
