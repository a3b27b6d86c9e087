package us.zoom.zimmsg.chats;

/** Chat threads. */
public class IMThreadsFragment extends androidx.fragment.app.Fragment {

    /** The control last clicked (the action behind it is not in the tree). */
    public android.view.View lastClicked;

    /** Click on one of this screen's controls: keeps which one was clicked. */
    public static void f8(IMThreadsFragment owner, android.view.View v) {
        owner.lastClicked = v;
    }

    /** The threads shown, as last loaded. */
    public final java.util.List<Object> threads = new java.util.ArrayList<>();

    /** Threads were loaded: they replace the threads shown. */
    public static void onThreadsLoaded(IMThreadsFragment fragment, java.util.List<?> threads) {
        fragment.threads.clear();
        fragment.threads.addAll(threads);
    }
}
