package com.belrozo.videobox.view.sip.efax;

/** Fax history. */
public class PBXFaxHistoryFragment extends androidx.fragment.app.Fragment {

    /** The control last clicked (the action behind it is not in the tree). */
    public android.view.View lastClicked;

    /** Click on one of this screen's controls: keeps which one was clicked. */
    public static void E5(PBXFaxHistoryFragment owner, android.view.View v) {
        owner.lastClicked = v;
    }
}
