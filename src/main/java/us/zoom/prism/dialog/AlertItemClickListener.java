/*
 * Passes a list item click in an alert dialog to one of two static AlertParams handlers. It
 * forwards the stored params, controller and list view along with the full set of click arguments,
 * and the action code chosen at construction picks the handler.
 */
package us.zoom.prism.dialog;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public final class AlertItemClickListener implements AdapterView.OnItemClickListener {
    public final int action;
    public final ZMPrismDialogController.AlertParams params;
    public final ZMPrismDialogController controller;
    public final ListView listView;

    public AlertItemClickListener(ZMPrismDialogController.AlertParams params, ZMPrismDialogController controller, ListView listView, int action) {
        this.action = action;
        this.params = params;
        this.controller = controller;
        this.listView = listView;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // Action 0 takes the plain item-click path. Every other value takes the checked-item path,
        // so both handlers receive the same arguments and differ only in what they do with them.
        switch (this.action) {
            case 0:
                ZMPrismDialogController.AlertParams.handleItemClick(this.params, this.controller, this.listView, adapterView, view, position, id);
                return;
            default:
                ZMPrismDialogController.AlertParams.handleCheckedItemClick(this.params, this.controller, this.listView, adapterView, view, position, id);
                return;
        }
    }
}
