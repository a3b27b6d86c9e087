/*
 * Passes a click to one of two static handlers on the bottom sheet dialog. The action code fixed
 * at construction picks which one.
 */
package us.zoom.prism.bottomsheet;

import android.view.View;

public final class BottomSheetDialogClickListener implements View.OnClickListener {
    public final int action;
    public final ZMPrismBottomSheetDialog dialog;

    public BottomSheetDialogClickListener(ZMPrismBottomSheetDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Action 0 goes to the grabber handler. Any other value, not only 1, goes to the
        // decoration handler.
        switch (this.action) {
            case 0:
                ZMPrismBottomSheetDialog.onGrabberClick(this.dialog, view);
                return;
            default:
                ZMPrismBottomSheetDialog.onDecorationClick(this.dialog, view);
                return;
        }
    }
}
