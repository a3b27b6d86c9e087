package us.zoom.proguard;

import android.view.View;

/** Row clicks of a fax list: each click goes to the list's listener with the fax and its row. */
public class FaxActionHandler {
    public interface OnFaxClickListener {
        void onFaxClick(View view, int position, BaseFaxItem item);
    }

    private final OnFaxClickListener listener;

    public FaxActionHandler(OnFaxClickListener listener) {
        this.listener = listener;
    }

    /** A click on the row at position holding item; nothing without a listener. */
    public static void handleClick(FaxActionHandler handler, int position, BaseFaxItem item, View view) {
        if (handler.listener != null) {
            handler.listener.onFaxClick(view, position, item);
        }
    }
}
