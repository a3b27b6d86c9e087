/*
 * Inflates the content of the number picker dialog and keeps its list and close text, so the
 * dialog can fill the list and hook up closing.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import us.zoom.videomeetings.R;

/** Views of layout fax_number_select_dialog: the close text and the number list. */
public final class FaxNumberSelectDialogBinding {
    private final View root;
    public final RecyclerView listView;
    public final TextView tvClose;

    private FaxNumberSelectDialogBinding(View root) {
        this.root = root;
        this.listView = root.findViewById(R.id.listView);
        this.tvClose = root.findViewById(R.id.tvClose);
    }

    public View getRoot() {
        return root;
    }

    public static FaxNumberSelectDialogBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout params are not applied; the caller attaches the
        // root itself.
        return new FaxNumberSelectDialogBinding(inflater.inflate(R.layout.fax_number_select_dialog, null, false));
    }
}
