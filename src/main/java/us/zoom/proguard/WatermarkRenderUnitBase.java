/*
 * Adds a watermark view, inflated from the subclass's layout, into the host unit's view while this
 * extension shows. After each start or update of the base extension, the view is dropped when
 * showing stops or the host view changes, then inflated again into the current host.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** The watermark over a video tile, drawn from the layout the subclass names. */
public abstract class WatermarkRenderUnitBase extends BaseRenderUnitExtension {
    private final int type;
    private View watermarkView;

    public WatermarkRenderUnitBase(int type, RenderUnitConfig.Options options) {
        super(options);
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public abstract int getLayoutID();

    /** A watermark is shown over tiles showing a user. */
    public boolean canShowWatermark() {
        return getSubscribedUser() != null;
    }

    @Override
    protected boolean hasContent() {
        return canShowWatermark();
    }

    @Override
    protected int measureHeight() {
        // Matches the host unit's view height, or 0 when there is no host.
        return mHostUnit == null ? 0 : mHostUnit.getViewHeight();
    }

    @Override
    public void checkStartExtension() {
        super.checkStartExtension();
        updateWatermarkView();
    }

    @Override
    public void checkUpdateExtension() {
        super.checkUpdateExtension();
        updateWatermarkView();
    }

    private void updateWatermarkView() {
        View host = mHostUnit == null ? null : mHostUnit.getAttachedView();
        // For example, if the host moves from view A to view B, the parent A differs from B, so
        // the view leaves A and is rebuilt in B below.
        if (watermarkView != null && (!isShowing() || watermarkView.getParent() != host)) {
            if (watermarkView.getParent() instanceof ViewGroup) {
                ((ViewGroup) watermarkView.getParent()).removeView(watermarkView);
            }
            watermarkView = null;
        }
        if (isShowing() && watermarkView == null && host instanceof ViewGroup) {
            // Inflated without attaching, so the next line adds it exactly once.
            watermarkView = LayoutInflater.from(host.getContext()).inflate(getLayoutID(), (ViewGroup) host, false);
            ((ViewGroup) host).addView(watermarkView);
        }
    }
}
