package us.zoom.zmeetingmsg.view;

import android.content.Context;
import android.util.AttributeSet;

import us.zoom.uicommon.widget.listview.QuickSearchListView;

/** The list of a meeting subgroup's members. */
public class SubgroupBuddyListView extends QuickSearchListView {
    /** Told which subgroup the user picked. */
    public interface SubgroupSelectListener {
        void onSubgroupSelected(String groupId);
    }

    public SubgroupBuddyListView(Context context) {
        super(context);
    }

    public SubgroupBuddyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
