package com.belrozo.videobox.conference.ui.fragment;

/** Driving-mode screen proxy. */
public class DriveUIFragmentProxy {

    /** The control last clicked (the action behind it is not in the tree). */
    public android.view.View lastClicked;

    /** Click on one of this screen's controls: keeps which one was clicked. */
    public static void b(DriveUIFragmentProxy owner, android.view.View v) {
        owner.lastClicked = v;
    }
}
