/*
 * Each of the four sheet states maps to one string resource. The resource is looked up on every
 * call, so the text follows the context's current locale and configuration.
 */
package us.zoom.proguard;

import android.content.Context;

import us.zoom.videomeetings.R;

/** Default sheet state announcements, read from the string resources of the given context. */
public class AccessibilityStateAnnouncement implements StateAnnouncement {
    /**
     * Used only to resolve the string resources.
     */
    private final Context context;

    public AccessibilityStateAnnouncement(Context context) {
        this.context = context;
    }

    @Override
    public CharSequence expandedText() {
        return context.getString(R.string.zm_prism_bottom_sheet_expanded);
    }

    @Override
    public CharSequence halfExpandedText() {
        return context.getString(R.string.zm_prism_bottom_sheet_half_expanded);
    }

    @Override
    public CharSequence collapsedText() {
        return context.getString(R.string.zm_prism_bottom_sheet_collapsed);
    }

    @Override
    public CharSequence hiddenText() {
        return context.getString(R.string.zm_prism_bottom_sheet_hidden);
    }
}
