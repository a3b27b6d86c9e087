package com.belrozo.videobox.confapp.meeting.immersive;

/** Immersive-view meeting screen. */
public class ZmImmersiveFragmentImplNew extends androidx.fragment.app.Fragment {

    /** The control last clicked (the action behind it is not in the tree). */
    public android.view.View lastClicked;

    /** Click on one of this screen's controls: keeps which one was clicked. */
    public static void A5(ZmImmersiveFragmentImplNew owner, android.view.View v) {
        owner.lastClicked = v;
    }
}
