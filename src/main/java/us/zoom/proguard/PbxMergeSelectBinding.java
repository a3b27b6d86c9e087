/*
 * Inflates the merge-select sheet layout and keeps its root plus the views found in it, so the
 * sheet's code reaches them through fields instead of repeated lookups.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import us.zoom.videomeetings.R;

/** View binding of the merge-select sheet (layout zm_pbx_merge_select_dialog). */
public final class PbxMergeSelectBinding {
    private final LinearLayout root;
    public final AppCompatImageView b;
    public final RecyclerView c;
    public final TextView d;
    public final TextView e;
    public final Button f;
    public final Button g;
    public final TextView h;
    public final TextView i;

    /**
     * Looks up each public field once by id under root; an id that is not in the layout leaves
     * that field null.
     */
    private PbxMergeSelectBinding(LinearLayout root) {
        this.root = root;
        b = root.findViewById(R.id.mergeArrow);
        c = root.findViewById(R.id.mergeSelectList);
        d = root.findViewById(R.id.mergeCallersDialog);
        e = root.findViewById(R.id.btnMergeCancel);
        f = root.findViewById(R.id.btnMergeAndHold);
        g = root.findViewById(R.id.btnMerge);
        h = root.findViewById(R.id.mergeCallCallerName);
        i = root.findViewById(R.id.mergeCalleeName);
    }

    public static PbxMergeSelectBinding a(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false, so the parent only supplies layout params; the view
        // is added by hand below when asked.
        View view = inflater.inflate(R.layout.zm_pbx_merge_select_dialog, parent, false);
        // A null parent is never attached to, even when attachToParent is true.
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        // This cast holds only while the layout's root element is a LinearLayout.
        return new PbxMergeSelectBinding((LinearLayout) view);
    }

    /**
     * Returns the inflated root view that the static a() built this binding from.
     */
    public LinearLayout a() {
        return root;
    }
}
