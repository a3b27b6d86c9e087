/*
 * Inflates one fax number row and keeps its four child views, each looked up by id once. An
 * adapter can then fill the label, sub label, selection icon and divider without searching the row
 * again.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import us.zoom.videomeetings.R;

/** Views of layout fax_number_item: label, sub label, check icon and divider of one number row. */
public final class FaxNumberItemBinding {
    private final View root;
    public final TextView txtLabel;
    public final TextView txtSubLabel;
    public final ImageView ivSelect;
    public final View divider;

    private FaxNumberItemBinding(View root) {
        this.root = root;
        this.txtLabel = root.findViewById(R.id.txtLabel);
        this.txtSubLabel = root.findViewById(R.id.txtSubLabel);
        this.ivSelect = root.findViewById(R.id.ivSelect);
        this.divider = root.findViewById(R.id.divider);
    }

    public View getRoot() {
        return root;
    }

    public static FaxNumberItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the parent's layout params apply to
        // the row. The row is added by hand only when attachToParent is set, so parent must be
        // non-null in that case.
        View root = inflater.inflate(R.layout.fax_number_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FaxNumberItemBinding(root);
    }
}
