package com.belrozo.videobox.view.sip.efax;

/** Fax screen. */
public class b_2 extends androidx.fragment.app.Fragment {

    /** The control last clicked (the action behind it is not in the tree). */
    public android.view.View lastClicked;

    /** Click on one of this screen's controls: keeps which one was clicked. */
    public static void U(b_2 owner, android.view.View v) {
        owner.lastClicked = v;
    }
}
