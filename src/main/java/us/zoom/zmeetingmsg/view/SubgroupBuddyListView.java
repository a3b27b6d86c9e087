package us.zoom.zmeetingmsg.view;

/** The list of a meeting subgroup's members. */
public class SubgroupBuddyListView {
    /** Told which subgroup the user picked. */
    public interface SubgroupSelectListener {
    }
}
