/*
 * Watermark unit that loads its own layout and shows the watermark whenever the conference flow
 * forces it. Otherwise it falls back to the base class decision, and it uses the helper for
 * visibility and user lookup.
 */
package com.belrozo.videobox.confapp.meeting.scene.uservideo;

import androidx.annotation.Nullable;

import us.zoom.proguard.ConfFlowManager;
import us.zoom.proguard.DefaultRenderUnitOptions;
import us.zoom.proguard.RenderUnitConfig;
import us.zoom.proguard.WatermarkRenderUnitBase;
import us.zoom.proguard.UserInfo;
import us.zoom.videomeetings.R;

public class ZmOldWatermarkRenderUnitExtension extends WatermarkRenderUnitBase {

    public ZmOldWatermarkRenderUnitExtension(int size) {
        // Uses default options when none are given.
        this(size, new DefaultRenderUnitOptions());
    }

    public ZmOldWatermarkRenderUnitExtension(int size, @Nullable RenderUnitConfig.Options options) {
        super(2, options);
    }

    @Override
    public boolean allowShowExtension() {
        return ZmOldUnitExtensionHelper.allowShowExtension();
    }

    @Override
    public int getLayoutID() {
        // This layout is the one whose view draws the SDK watermark bitmap.
        return R.layout.zm_layout_video_unit_old_watermark;
    }

    @Override
    public boolean canShowWatermark() {
        // A forced watermark wins without asking the base class, so its conditions are skipped
        // entirely.
        if (ConfFlowManager.getInstance().isWatermarkForced()) {
            return true;
        }
        return super.canShowWatermark();
    }

    @Override
    public UserInfo getSubscribedUser() {
        return ZmOldUnitExtensionHelper.getSubscribedUser(mHostUnit);
    }
}
