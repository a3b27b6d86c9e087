package com.belrozo.videobox.confapp.meeting.immersive.share;

/** Cover shown over shared content in immersive view. */
public class ZmImmersiveShareCoverView extends android.widget.FrameLayout {

    public ZmImmersiveShareCoverView(android.content.Context context) {
        super(context);
    }

    /** The control last clicked (the action behind it is not in the tree). */
    public android.view.View lastClicked;

    /** Click on one of this screen's controls: keeps which one was clicked. */
    public static void c(ZmImmersiveShareCoverView owner, android.view.View v) {
        owner.lastClicked = v;
    }
}
