package com.belrozo.videobox.view.sip.voicemail.forward;

/** List of voicemail forward targets. */
public class PBXVoicemailForwardSelectListView extends android.widget.ListView {

    public PBXVoicemailForwardSelectListView(android.content.Context context) {
        super(context);
    }

    /** The control last clicked (the action behind it is not in the tree). */
    public android.view.View lastClicked;

    /** Click on one of this screen's controls: keeps which one was clicked. */
    public static void k(PBXVoicemailForwardSelectListView owner, android.view.View v) {
        owner.lastClicked = v;
    }
}
