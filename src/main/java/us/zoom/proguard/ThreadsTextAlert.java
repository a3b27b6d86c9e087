/*
 * Shared base of the single-line alerts: each subclass passes its alert type and string resource,
 * and this class returns the type and builds a plain TextView with the text.
 */
package us.zoom.proguard;

import android.widget.TextView;

import us.zoom.zmsg.view.threadsview.AlertType;
import us.zoom.zmsg.view.threadsview.ThreadsAlertItem;

/** An alert above a threads list shown as one line of text. */
public abstract class ThreadsTextAlert extends ThreadsAlertItem<TextView> {
    private final AlertType type;
    private final int textRes;

    protected ThreadsTextAlert(AlertContext context, AlertType type, int textRes) {
        super(context);
        this.type = type;
        this.textRes = textRes;
    }

    @Override
    public AlertType getAlertType() {
        return type;
    }

    @Override
    public TextView createView() {
        TextView view = new TextView(getAlertContext().getContainer().getContext());
        // Each call makes a new view, so subclasses such as the retry alert can add listeners to
        // the returned view.
        view.setText(textRes);
        return view;
    }
}
