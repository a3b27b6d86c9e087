package us.zoom.zmsg.fragment;

/** Chat screen. */
public class a_2 extends androidx.fragment.app.Fragment {

    /** The state last posted to this screen. */
    public boolean flag;

    /** Posted task: keeps the state it carries. */
    public static void M5(a_2 owner, boolean flag) {
        owner.flag = flag;
    }
}
