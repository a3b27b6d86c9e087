package com.belrozo.videobox.fragment;

/** Settings: About. */
public class SettingAboutFragment extends androidx.fragment.app.Fragment {

    /** The control last clicked (the action behind it is not in the tree). */
    public android.view.View lastClicked;

    /** Click on one of this screen's controls: keeps which one was clicked. */
    public static void C5(SettingAboutFragment owner, android.view.View v) {
        owner.lastClicked = v;
    }
}
