/*
 * Passes a click to one of two static handlers on the standard bottom sheet. The action code given
 * to the constructor picks which one.
 */
package us.zoom.prism.bottomsheet;

import android.view.View;

public final class StandardBottomSheetClickListener implements View.OnClickListener {
    public final int action;
    public final ZMPrismStandardBottomSheet sheet;

    public StandardBottomSheetClickListener(ZMPrismStandardBottomSheet sheet, int action) {
        this.action = action;
        this.sheet = sheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Action 0 runs the drag handle handler. Every other value runs the close button handler.
        switch (this.action) {
            case 0:
                ZMPrismStandardBottomSheet.handleDragHandleClick(this.sheet, view);
                return;
            default:
                ZMPrismStandardBottomSheet.handleCloseButtonClick(this.sheet, view);
                return;
        }
    }
}
