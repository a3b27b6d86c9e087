/*
 * Groups a label and a name tag into one extension and places the name tag below the label. Start,
 * update, a child size change or an UPDATE_NAME_TAG_BOTTOM_MARGIN operation all recompute the
 * bottom margin. The margin uses the label height, the conference flow state and the host's view
 * geometry. The result is sent to the name tag as a SET_NAME_TAG_BOTTOM_MARGIN operation.
 */
package com.belrozo.videobox.confapp.meeting.scene.uservideo;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.conference.ui.ZmConfActivity;

import java.util.ArrayList;
import java.util.List;

import us.zoom.common.render.ZmRenderOperationType;
import us.zoom.proguard.ChildRenderUnit;
import us.zoom.proguard.ConfFlowState;
import us.zoom.proguard.ExternalLinkUtils;
import us.zoom.proguard.LabelRenderUnit;
import us.zoom.proguard.NameTagRenderUnit;
import us.zoom.proguard.RenderOperation;
import us.zoom.proguard.RenderUnitExtensionGroup;
import us.zoom.proguard.ServiceRegistry;

public class ZmOldLBRenderUnitExtensionGroup extends RenderUnitExtensionGroup {

    private static final String TAG = "ZmLBRenderUnitExtension";

    /**
     * The group's size and layer are built from these two children, so both are set by the only
     * constructor and never changed.
     */
    private LabelRenderUnit mLabel;
    private NameTagRenderUnit mNameTag;

    public ZmOldLBRenderUnitExtensionGroup(@NonNull LabelRenderUnit label,
            @NonNull NameTagRenderUnit nameTag) {
        super();
        this.mLabel = label;
        this.mNameTag = nameTag;

        // Parents are set before the children are added, so the label already knows its parent
        // when the first size change reaches this group.
        this.mLabel.setParent(this);
        this.mNameTag.setParent(this);
        addChild(mLabel);
        addChild(mNameTag);
    }

    /**
     * Does nothing until a host is attached. If the activity is not a ZmConfActivity or has no
     * ConfFlowState, lock is false and the heights are 0. In that case an unlocked main video
     * keeps the label-based margin, because max(0 - baseHeight, margin) can never go above it.
     * Worked cases, with a label-based margin of 20 and a custom margin of 50: locked gives
     * max(20, 50) = 50. Unlocked with base 100 and layout 60 gives max(50 - 40, 20) = 20. Unlocked
     * with base 30 and layout 60 gives max(20, 60) + 50 = 110.
     */
    private void checkUpdateNameTagBottomMargin() {
        if (mHostUnit == null) {
            return;
        }

        int mainViewHeight = 0;
        int videoLayoutHeight = 0;
        boolean mainViewLocked = false;
        int customMarginBottom = 0;
        FragmentActivity activity = ExternalLinkUtils.getActivityFromView(mHostUnit.getAttachedView());
        if (activity instanceof ZmConfActivity) {
            ConfFlowState confFlowState = (ConfFlowState) ServiceRegistry.getInstance().getService(activity, ConfFlowState.class.getName());
            if (confFlowState != null) {
                mainViewLocked = confFlowState.isMainViewLocked();
                videoLayoutHeight = confFlowState.getVideoLayout().getHeight();
                customMarginBottom = confFlowState.getBottomMargin();
            }
        }
        boolean isMainVideo = false;
        if (mHostUnit instanceof ZmUserVideoRenderUnit) {
            isMainVideo = ((ZmUserVideoRenderUnit) mHostUnit).isMainVideo();
        }
        // Non-main video keeps this value: the label's height plus the fixed label gap.
        int marginBottom = mLabel.getExtensionHeight() + LabelRenderUnit.LABEL_MARGIN_PX;
        int baseHeight = 0;
        // The base height counts only when a cover is present: it is the part of the view outside
        // the render area. Otherwise it stays 0.
        if (mHostUnit.getCover() != null) {
            baseHeight = mHostUnit.getViewHeight() - mHostUnit.getRenderUnitArea().getHeight();
        }
        if (isMainVideo) {
            if (mainViewLocked) {
                marginBottom = Math.max(marginBottom, customMarginBottom);
            } else {
                if (baseHeight >= videoLayoutHeight) {
                    marginBottom = Math.max(customMarginBottom - (baseHeight - videoLayoutHeight), marginBottom);
                } else {
                    marginBottom = Math.max(marginBottom, videoLayoutHeight);
                    marginBottom = marginBottom + customMarginBottom;
                }
            }
        }
        List<RenderOperation> operations = new ArrayList<>();
        operations.add(new RenderOperation(ZmRenderOperationType.SET_NAME_TAG_BOTTOM_MARGIN, marginBottom));
        mNameTag.doRenderOperations(operations);
    }

    @Override
    public void checkStartExtension() {
        super.checkStartExtension();
        checkUpdateNameTagBottomMargin();
    }

    @Override
    public void checkUpdateExtension() {
        super.checkUpdateExtension();
        checkUpdateNameTagBottomMargin();
    }

    @Override
    public void doRenderOperations(List<RenderOperation> operations) {
        // The parent handles the operations first, so the margin is then computed from the label's
        // updated state.
        super.doRenderOperations(operations);
        for (RenderOperation operation : operations) {
            switch (operation.getType()) {
                case UPDATE_NAME_TAG_BOTTOM_MARGIN:
                    checkUpdateNameTagBottomMargin();
                    break;
            }
        }
    }

    @Override
    public int getExtensionHeight() {
        // The children are stacked vertically, so the heights add up and the width is the wider of
        // the two.
        int labelHeight = mLabel.getExtensionHeight();
        int nameTagHeight = mNameTag.getExtensionHeight();
        return labelHeight + nameTagHeight;
    }

    @Override
    public int getExtensionWidth() {
        int labelWidth = mLabel.getExtensionWidth();
        int nameTagWidth = mNameTag.getExtensionWidth();
        return Math.max(labelWidth, nameTagWidth);
    }

    @Override
    public int getLayerIndex() {
        // The group draws on the label's layer; the name tag's layer is not used.
        return mLabel.getLayerIndex();
    }

    @Override
    public void onChildSizeChange(ChildRenderUnit child, int oldWidth, int oldHeight,
            int newWidth, int newHeight) {
        super.onChildSizeChange(child, oldWidth, oldHeight, newWidth, newHeight);
        // Only label size changes matter, because the label height is what sets the name tag's
        // margin.
        if (child == mLabel) {
            checkUpdateNameTagBottomMargin();
        }
    }
}
