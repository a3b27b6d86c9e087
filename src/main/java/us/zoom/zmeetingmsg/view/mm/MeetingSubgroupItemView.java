package us.zoom.zmeetingmsg.view.mm;

/** Row of a meeting chat subgroup. */
public class MeetingSubgroupItemView extends android.widget.FrameLayout {

    public MeetingSubgroupItemView(android.content.Context context) {
        super(context);
    }

    /** The control last clicked (the action behind it is not in the tree). */
    public android.view.View lastClicked;

    /** Click on one of this screen's controls: keeps which one was clicked. */
    public static void a(MeetingSubgroupItemView owner, android.view.View v) {
        owner.lastClicked = v;
    }
}
