package com.belrozo.videobox.view.meetinglist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

/** The meetings tab's row of meeting buttons; the fragment holding it opens the buttons' screens. */
public class ChatMeetToolbar extends LinearLayout {
    public ChatMeetToolbar(Context context) {
        super(context);
    }

    public ChatMeetToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The fragment that handles the buttons' taps (when it listens to clicks); null when the
     * fragment's view goes, which leaves the buttons without a handler.
     */
    public void setParentFragment(Fragment fragment) {
        View.OnClickListener handler = fragment instanceof View.OnClickListener ? (View.OnClickListener) fragment : null;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(handler);
        }
    }

    /** How many of the toolbar's buttons are shown. */
    public int getVisibilityBtnCount() {
        int count = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getVisibility() == View.VISIBLE) {
                count++;
            }
        }
        return count;
    }
}
