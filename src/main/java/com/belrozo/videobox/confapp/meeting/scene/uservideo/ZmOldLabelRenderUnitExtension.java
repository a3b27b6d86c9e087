/*
 * Label render unit that passes its display and rename flags straight to LabelRenderUnit. It uses
 * ZmOldUnitExtensionHelper to decide whether it may show and which conference user it reflects.
 */
package com.belrozo.videobox.confapp.meeting.scene.uservideo;

import androidx.annotation.Nullable;

import us.zoom.proguard.LabelRenderUnit;
import us.zoom.proguard.RenderUnitConfig;
import us.zoom.proguard.UserInfo;

public class ZmOldLabelRenderUnitExtension extends LabelRenderUnit {

    /**
     * The flags are passed on unchanged; this class does not combine the self, others and override
     * rename flags itself.
     */
    public ZmOldLabelRenderUnitExtension(boolean shownOnRemote, boolean resizable,
                                         boolean allowToRenameForSelf, boolean allowToRenameForOthers,
                                         boolean allowToRenameOverride) {
        super(shownOnRemote, resizable, allowToRenameForSelf, allowToRenameForOthers, allowToRenameOverride);
    }

    public ZmOldLabelRenderUnitExtension(boolean shownOnRemote, boolean resizable,
                                         boolean allowToRenameForSelf, boolean allowToRenameForOthers,
                                         boolean allowToRenameOverride,
                                         @Nullable RenderUnitConfig.Options options) {
        // Same as the five-flag form but with explicit render options, which may be null.
        super(shownOnRemote, resizable, allowToRenameForSelf, allowToRenameForOthers,
                allowToRenameOverride, options);
    }

    @Override
    public boolean allowShowExtension() {
        return ZmOldUnitExtensionHelper.allowShowExtension();
    }

    @Override
    public UserInfo getSubscribedUser() {
        // Gives null when the host is not a ConfUserRenderUnit.
        return ZmOldUnitExtensionHelper.getSubscribedUser(mHostUnit);
    }
}
