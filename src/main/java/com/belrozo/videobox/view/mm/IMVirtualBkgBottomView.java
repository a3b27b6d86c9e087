package com.belrozo.videobox.view.mm;

/** Virtual background picker bar. */
public class IMVirtualBkgBottomView extends android.widget.FrameLayout {

    public IMVirtualBkgBottomView(android.content.Context context) {
        super(context);
    }

    /** The control last clicked (the action behind it is not in the tree). */
    public android.view.View lastClicked;

    /** Click on one of this screen's controls: keeps which one was clicked. */
    public static void l(IMVirtualBkgBottomView owner, android.view.View v) {
        owner.lastClicked = v;
    }
}
