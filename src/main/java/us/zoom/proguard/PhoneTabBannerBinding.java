/*
 * Inflates the phone-tab banner layout and keeps its root plus the title, subtitle, detail,
 * message and action views found in it, for the banner code to fill.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import us.zoom.videomeetings.R;

/** Views of layout zm_phone_tab_banner: title, subtitle, detail, message and the row of actions. */
public final class PhoneTabBannerBinding {
    private final View root;
    public final TextView txtTitle;
    public final TextView txtSubtitle;
    public final TextView txtDetail;
    public final TextView txtMessage;
    public final LinearLayout actionContainer;

    /**
     * Finds each view once by id under root; an id that is not in the layout leaves its field
     * null.
     */
    private PhoneTabBannerBinding(View root) {
        this.root = root;
        this.txtTitle = root.findViewById(R.id.txtTitle);
        this.txtSubtitle = root.findViewById(R.id.txtSubtitle);
        this.txtDetail = root.findViewById(R.id.txtDetail);
        this.txtMessage = root.findViewById(R.id.txtMessage);
        this.actionContainer = root.findViewById(R.id.actionContainer);
    }

    public View getRoot() {
        return root;
    }

    public static PhoneTabBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached, so parent only provides layout params; attaching is done separately
        // below.
        View root = inflater.inflate(R.layout.zm_phone_tab_banner, parent, false);
        // When attachToParent is true the view is added to parent, and the binding still wraps the
        // banner view itself, not the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return new PhoneTabBannerBinding(root);
    }
}
