package us.zoom.zmsg.view.mm;

/** File viewer of chat content. */
public class MMContentFileViewerFragment extends androidx.fragment.app.Fragment {

    /** The state last posted to this screen. */
    public boolean flag;

    /** Posted task: keeps the state it carries. */
    public static void I5(MMContentFileViewerFragment owner, boolean flag) {
        owner.flag = flag;
    }
}
