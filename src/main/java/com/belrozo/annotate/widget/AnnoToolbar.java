package com.belrozo.annotate.widget;

/** Annotation toolbar. */
public class AnnoToolbar extends android.widget.LinearLayout {

    public AnnoToolbar(android.content.Context context) {
        super(context);
    }

    /** The control last clicked (the action behind it is not in the tree). */
    public android.view.View lastClicked;

    /** Click on one of this screen's controls: keeps which one was clicked. */
    public static void a(AnnoToolbar owner, android.view.View v) {
        owner.lastClicked = v;
    }
}
