package us.zoom.zimmsg.draft.sentmessage;

/** Sent messages screen. */
public class a_2 extends androidx.fragment.app.Fragment {

    /** The control last clicked (the action behind it is not in the tree). */
    public android.view.View lastClicked;

    public static final class d_2 {

        /** Click on one of the screen's controls: keeps which one was clicked. */
        public static void b(a_2 owner, android.view.View v) {
            owner.lastClicked = v;
        }
    }
}
