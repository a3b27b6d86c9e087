/*
 * Inflates the bottom-sheet dialog layout and keeps its root together with three child views. Each
 * child is looked up by id once, so callers reach the drag handle, toolbar and content container
 * without searching again.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;

import us.zoom.prism.bottomsheet.ZMPrismBottomSheetDragHandleView;
import us.zoom.prism.dialog.ZMPrismFullScreenDialogToolbar;
import us.zoom.prism.layout.ZMPrismFrameLayout;
import us.zoom.prism.layout.ZMPrismLinearLayout;
import us.zoom.videomeetings.R;

/** Views of layout prism_bottom_sheet_dialog: drag handle, full-screen toolbar and content container. */
public final class PrismBottomSheetDialogBinding {
    private final ZMPrismLinearLayout root;
    public final ZMPrismBottomSheetDragHandleView dragHandleView;
    public final ZMPrismFullScreenDialogToolbar toolBar;
    public final ZMPrismFrameLayout contentContainer;

    /**
     * Private, so instances come only from inflate. Each child is found under the given root and
     * held in a final field.
     */
    private PrismBottomSheetDialogBinding(ZMPrismLinearLayout root) {
        this.root = root;
        this.dragHandleView = root.findViewById(R.id.dragHandleView);
        this.toolBar = root.findViewById(R.id.toolBar);
        this.contentContainer = root.findViewById(R.id.contentContainer);
    }

    public ZMPrismLinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller attaches the root itself. The
     * cast needs the layout's top element to be a ZMPrismLinearLayout.
     */
    public static PrismBottomSheetDialogBinding inflate(LayoutInflater inflater) {
        return new PrismBottomSheetDialogBinding(
                (ZMPrismLinearLayout) inflater.inflate(R.layout.prism_bottom_sheet_dialog, null, false));
    }
}
