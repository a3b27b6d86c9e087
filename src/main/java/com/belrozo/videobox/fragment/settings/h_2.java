package com.belrozo.videobox.fragment.settings;

/** Settings screen. */
public class h_2 extends androidx.fragment.app.Fragment {

    /** The control last clicked (the action behind it is not in the tree). */
    public android.view.View lastClicked;

    public static final class i {

        /** Click on one of the screen's controls: keeps which one was clicked. */
        public static void d(h_2 owner, android.view.View v) {
            owner.lastClicked = v;
        }
    }
}
