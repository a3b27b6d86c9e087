/*
 * Lists the meeting's sub-chat groups in a quick-search list and narrows them by a lowercase
 * substring of each display name. populateItems clears the adapter, adds the everyone entry for
 * mainSessionId, then adds each group from SubChatMgr that passes the filter, and finally sorts.
 * applyFilter either narrows the rows already shown or rebuilds everything through
 * reloadAllGroupsItems. The adapter is attached only in onAttachedToWindow. The filter and the top
 * row survive a saved and restored state. Call setMainSessionId before populating, because the
 * everyone entry is built from it.
 */
package us.zoom.zmeetingmsg.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.subchat.SubChatMgr;

import java.util.ArrayList;
import java.util.List;

import us.zoom.proguard.Logger2;
import us.zoom.proguard.LocaleUtil;
import us.zoom.proguard.StringUtils;
import us.zoom.proguard.SubgroupClickListener;
import us.zoom.proguard.SubgroupInfo;
import us.zoom.proguard.SubgroupUtil;
import us.zoom.uicommon.widget.listview.QuickSearchListView;
import us.zoom.zmeetingmsg.adapter.SubgroupAllListAdapter;

public class SubgroupAllListView extends QuickSearchListView implements AdapterView.OnItemClickListener {

    private static final String TAG = "SubgroupAllListView";

    protected TextView headerTextView;

    private SubgroupAllListAdapter adapter;

    protected SubgroupBuddyListView.SubgroupSelectListener subgroupSelectListener;

    /**
     * Holds the trimmed, lowercased text set by applyFilter, or null before any filter is set.
     */
    protected String filter;

    /**
     * Starts at 0. A restore with no stored position sets it to -1, and then onAttachedToWindow
     * does not scroll.
     */
    protected int topPosition = 0;

    private String mainSessionId;

    SubgroupClickListener uiCallBack;

    public SubgroupAllListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAdapter();
    }

    /**
     * Static accessor that the delayed runnable in updateAvatarLoading uses to read this view's
     * current adapter.
     */
    public static SubgroupAllListAdapter getSubgroupAdapter(SubgroupAllListView view) {
        return view.adapter;
    }

    public void applyFilter(String myfilter) {
        if (myfilter == null) {
            myfilter = "";
        }
        // Normalizing here lets matchesFilter compare against a display name lowercased with the
        // same locale.
        myfilter = myfilter.trim().toLowerCase(LocaleUtil.getLocale());
        String oldFilter = filter == null ? "" : filter;
        this.filter = myfilter;

        if (oldFilter.equals(this.filter)) {
            // unchanged
            return;
        }

        // Filter has changed. If the new filter is a refinement of the old filter,
        // we only have to filter the items currently displayed
        // Otherwise, we need to start the filtering from the beginning with the
        // complete original list
        if (adapter != null && !StringUtils.isEmptyOrNull(filter)
                && !StringUtils.isEmptyOrNull(oldFilter) && filter.contains(oldFilter)) {
            adapter.filter(filter);
            adapter.notifyDataSetChanged();
        } else {
            this.reloadAllGroupsItems();
        }

        this.setEmptyViewText("");
    }

    private void initListeners() {
    }

    public SubgroupAllListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAdapter();
    }

    public SubgroupAllListView(Context context) {
        super(context);
        initAdapter();
    }

    /**
     * Returns false when there is no filter or no display name, so populateItems calls this only
     * when the filter is non-empty.
     */
    public boolean matchesFilter(SubgroupInfo item) {
        return item.getDisplayName() != null && filter != null &&
                item.getDisplayName().toLowerCase(LocaleUtil.getLocale()).contains(filter);
    }

    public String getFilter() {
        return filter;
    }

    public void initAdapter() {
        adapter = new SubgroupAllListAdapter(getContext());
        this.setOnItemClickListener(this);

        initListeners();
    }

    /**
     * Builds a fresh list on every call and returns an empty list when the manager has no groups.
     * A group is skipped if it is null, has no group id, is hidden according to its creator join
     * index, or has no buddy jid.
     */
    private List<SubgroupInfo> getSubgroupsListInfo() {
        List<SubgroupInfo> allSubgroupsList = new ArrayList<>();

        ConfAppProtos.SubChatGroupList subChatGroupList = SubChatMgr.getInstance().getSubChatGroupList();

        if (subChatGroupList == null || subChatGroupList.getGroupsList().isEmpty()) {
            return allSubgroupsList;
        }

        for (ConfAppProtos.CmmSubChatGroupInfo cmmSubChatGroupInfo : subChatGroupList.getGroupsList()) {
            if (cmmSubChatGroupInfo == null) {
                continue;
            }

            String mSessionId = cmmSubChatGroupInfo.getGroupId();
            if (mSessionId == null) {
                continue;
            }
            boolean isHidden = SubgroupUtil.isHidden(cmmSubChatGroupInfo.getCreaterJoinIndex());
            if (isHidden) {
                continue;
            }

            String buddyJid = SubgroupUtil.getBuddyJid(mSessionId);
            if (buddyJid == null) {
                continue;
            }
            String extraKey = SubgroupUtil.getExtraKey(cmmSubChatGroupInfo);

            String sessionName = cmmSubChatGroupInfo.getGroupName();
            String sessionDisplayName = SubgroupUtil.getDisplayName(mSessionId, sessionName);

            boolean bIsNew = SubgroupUtil.isNewSession(buddyJid);
            allSubgroupsList.add(new SubgroupInfo(mSessionId, buddyJid, sessionDisplayName, bIsNew, false, false, extraKey, cmmSubChatGroupInfo.getGroupType()));

        }

        return allSubgroupsList;
    }

    public void updateAvatarLoading(boolean force) {
        if (adapter != null) {
            // A forced update turns lazy avatar loading off for 1000 ms so the refresh below loads
            // avatars at once; the posted runnable then turns it back on.
            if (force) {
                adapter.setLazyLoadAvatarDisabled(true);
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SubgroupAllListAdapter adapter = SubgroupAllListView.getSubgroupAdapter(SubgroupAllListView.this);
                        if (adapter != null) {
                            adapter.setLazyLoadAvatarDisabled(false);
                        }
                    }
                }, 1000);
            }

            // Refreshes the rows whether or not the update was forced.
            adapter.notifyDataSetChanged();
        }
    }

    public void populateItems() {
        this.setQuickSearchEnabled(true);
        if (adapter != null) {
            adapter.clear();
            // The everyone entry goes in before the group check, so it remains even when there are
            // no groups. On that early return the sort and the description update are skipped.
            adapter.initEveryoneGroup(mainSessionId);
            List<SubgroupInfo> items = getSubgroupsListInfo();
            if (items.isEmpty()) {
                return;
            }
            // With an empty filter, every group from the manager is added.
            boolean bFiltered = !StringUtils.isEmptyOrNull(filter);
            for (SubgroupInfo item : items) {
                if (bFiltered) {
                    if (this.matchesFilter(item)) {
                        adapter.addItem(item);
                    }
                } else {
                    adapter.addItem(item);
                }
            }
            sortItems();
            adapter.updateItemDescription();
        }
    }

    public void notifyDataChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds through populateItems, then notifies the adapter. The notify is needed because
     * populateItems returns without notifying when there are no groups.
     */
    public void reloadAllGroupsItems() {
        long start = System.currentTimeMillis();
        if (adapter != null) {
            adapter.clear();
            populateItems();
            adapter.notifyDataSetChanged();
        }
        long used = System.currentTimeMillis() - start;
        Logger2.e(TAG, "reloadAllGroupsItems, timeUsed=%d", used);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attaching the adapter here means rows added before attach show up once the view is in a
        // window.
        this.setAdapter(adapter);
        if (topPosition >= 0) {
            this.scrollToPosition(topPosition, 0);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            Parcelable superState = bundle.getParcelable("SubgroupAllListView.superState");
            // The filter is restored but the rows are not rebuilt here; the next populateItems
            // applies it.
            this.filter = bundle.getString("SubgroupAllListView.mFilter");
            this.topPosition = bundle.getInt("SubgroupAllListView.topPosition", -1);
            state = superState;
        }

        super.onRestoreInstanceState(state);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();

        Bundle ss = new Bundle();
        // These keys must match the ones read in onRestoreInstanceState.
        ss.putParcelable("SubgroupAllListView.superState", superState);
        ss.putString("SubgroupAllListView.mFilter", this.filter);
        // Stores the row found at point (10, 10) near the top, which onAttachedToWindow scrolls
        // back to after a restore.
        ss.putInt("SubgroupAllListView.topPosition", this.getPositionAtPoint(10, 10));
        return ss;
    }

    public void sortItems() {
        if (adapter != null) {
            // sort items
            adapter.sort();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Stores the value as given, without the trim and lowercase that applyFilter applies and
     * without reloading the rows.
     */
    public void setFilter(String mFilter) {
        this.filter = mFilter;
    }

    public void setMainSessionId(String mainSessionId) {
        this.mainSessionId = mainSessionId;
    }

    /**
     * Kept on the view and also passed to the adapter, which is created in every constructor.
     */
    public void setUICallBack(SubgroupClickListener uiCallBack) {
        this.uiCallBack = uiCallBack;
        if (adapter != null) {
            adapter.setUICallBack(uiCallBack);
        }
    }
}
