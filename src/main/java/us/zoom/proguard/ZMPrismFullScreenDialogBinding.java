package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;

/**
 * Views of layout zm_prism_full_screen_dialog (a merge layout): close button, title and confirm
 * button, added straight into the given parent.
 */
public final class ZMPrismFullScreenDialogBinding {
    private final ViewGroup root;
    public final ZMPrismTextView tvTitle;
    public final ZMPrismButton btnClose;
    public final ZMPrismButton btnConfirm;

    private ZMPrismFullScreenDialogBinding(ViewGroup root) {
        this.root = root;
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.btnClose = root.findViewById(R.id.btnClose);
        this.btnConfirm = root.findViewById(R.id.btnConfirm);
    }

    public ViewGroup getRoot() {
        return root;
    }

    /** A merge layout needs its parent, so attachToRoot must be true. */
    public static ZMPrismFullScreenDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        if (parent == null || !attachToRoot) {
            throw new IllegalArgumentException("zm_prism_full_screen_dialog is a merge layout and needs a parent");
        }
        inflater.inflate(R.layout.zm_prism_full_screen_dialog, parent, true);
        return new ZMPrismFullScreenDialogBinding(parent);
    }
}
