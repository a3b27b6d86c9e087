package us.zoom.prism.text.textfield;

/** Design-system text input box. */
public class ZMPrismInputBox extends android.widget.LinearLayout {

    public ZMPrismInputBox(android.content.Context context) {
        super(context);
    }

    /** The control last clicked (the action behind it is not in the tree). */
    public android.view.View lastClicked;

    /** Click on one of this screen's controls: keeps which one was clicked. */
    public static void b(ZMPrismInputBox owner, android.view.View v) {
        owner.lastClicked = v;
    }
}
