/*
 * Holds an ordered list of SubgroupInfo entries and turns each one into a
 * MeetingSubgroupAllListItemView row for a quick-search list. Callers fill the list with addItem,
 * updateItem or initEveryoneGroup, narrow it with filter and order it with sort. getView then
 * reuses or creates a row, gives it the listener set through setUICallBack, and binds the entry.
 * When accessibility is on, updateItemDescription gives each entry a spoken description that
 * includes its position. filter and initEveryoneGroup call it themselves, but sort and the add,
 * update and remove methods do not.
 */
package us.zoom.zmeetingmsg.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import us.zoom.proguard.StringUtils;
import us.zoom.proguard.LocaleUtil;
import us.zoom.proguard.SubgroupInfo;
import us.zoom.proguard.ResourceStringUtil;
import us.zoom.proguard.SubgroupUtil;
import us.zoom.proguard.SubgroupComparator;
import us.zoom.proguard.SubgroupClickListener;
import us.zoom.proguard.AccessibilityUtils;
import us.zoom.uicommon.widget.listview.QuickSearchListView;
import us.zoom.videomeetings.R;
import us.zoom.zmeetingmsg.view.mm.MeetingSubgroupAllListItemView;

public class SubgroupAllListAdapter extends QuickSearchListView.QuickSearchListDataAdapter {
    private static final int ITEM_TYPE_NORMAL = 0;
    /**
     * Returned by getItemId for an entry that has no group name, because otherwise the hash of the
     * name serves as the id.
     */
    private static final long ERROR_ITEM_ID = -1;

    private Context mContext;
    private SubgroupClickListener mCallbackUI;
    /**
     * Backing list in display order; getView, getItem and the spoken positions all index into it
     * directly.
     */
    private List<SubgroupInfo> mItems = new ArrayList<SubgroupInfo>();
    private boolean mLazyLoadAvatarDisabled = false;

    public SubgroupAllListAdapter(Context context) {
        this.mContext = context;
    }

    public void addItem(SubgroupInfo item) {
		this.mItems.add(item);

    }

    /**
     * Binds the group data to the item view.
     */
    public void bindView(MeetingSubgroupAllListItemView v, SubgroupInfo item) {
		v.setGroupItem(item);
    }

    public void clear() {
        mItems.clear();

    }

    /**
     * Removes entries in place: any entry with no name, and any whose lower-cased name does not
     * contain filterStr. filterStr is used as given, so it must already be lower case for the
     * match to ignore case. For example, with "Design" and "QA" and the filter "de", only "Design"
     * is kept. Removed entries stay gone until the list is filled again.
     */
    public void filter(String filterStr) {

        // Walking from the end keeps the indexes of entries not yet visited valid as entries are
        // removed.
        for (int i = mItems.size() - 1; i >= 0; i--) {
            SubgroupInfo groupItem = mItems.get(i);
            if ((groupItem.getGroupName() == null) ||
                (!groupItem.getGroupName().toLowerCase(LocaleUtil.getLocale()).contains(filterStr))) {
                mItems.remove(i);
            }
        }
        // Positions and the total have changed, so the spoken "i of n" descriptions are rebuilt.
        updateItemDescription();

    }
    
    /**
     * Returns the index of the group with the given id, or -1 if it does not exist.
     */
    public int findItem(String groupId) {
        if (groupId == null) {
            return -1;
        }
        // Linear scan that returns the first entry with a matching id.
        for (int i = 0; i < mItems.size(); ++i) {
            if (StringUtils.isSameString(groupId, mItems.get(i).getGroupId())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position < 0 || position >= getCount()) {
            return null;
        }
        switch (getItemViewType(position)) {
        case ITEM_TYPE_NORMAL:
            return createNormalItemView(position, convertView);
        default:
            break;
        }
        return null;
    }

    private View createNormalItemView(int position, View convertView) {
        if (position >= 0 && position < getCount()) {
            SubgroupInfo item = (SubgroupInfo) getItem(position);
            if (item != null) {
                return getView(mContext, convertView, item);
            }
        }
        return null;
    }

    @Override
    public Object getItem(int position) {
        if (position < 0 || position >= getCount()) {
            return null;
        }
        return mItems.get(position);
    }

    /**
     * The id is the hash of the group name, so two groups with the same name report the same id.
     */
    @Override
    public long getItemId(int position) {
        SubgroupInfo item = (SubgroupInfo) getItem(position);
        return item.getGroupName() == null ? ERROR_ITEM_ID : item.getGroupName().hashCode();
    }
    
    @Override
    public String getItemSortKey(Object item) {
    	// Returns an empty key for anything that is not a SubgroupInfo or has no sort key, so the
    	// quick-search index never receives null.
    	String result = "";
    	if (item instanceof SubgroupInfo) {
    		SubgroupInfo temp = (SubgroupInfo)item;
    		String sortKey = temp.getSortKey();
    		result = sortKey != null ? sortKey : "";
    	}
    	return result;
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_TYPE_NORMAL;
    }

    /**
     * Returns the item view for the given group, reusing the convert view when possible.
     */
    public View getView(Context context, View convertView, SubgroupInfo item) {
		MeetingSubgroupAllListItemView v = null;
        // A recycled row of the right type is rebound instead of inflating a new view.
        if (convertView instanceof MeetingSubgroupAllListItemView) {
			v = (MeetingSubgroupAllListItemView)convertView;
        } else {
			v = new MeetingSubgroupAllListItemView(context);
        }

		// The listener is set on every bind, because a recycled row may have been bound before
		// setUICallBack was called.
		v.setOnSubgroupClickListener(mCallbackUI);
        bindView(v, item);
        return v;
    }

    /**
     * Inserts a built-in "everyone" entry at the top, using the user id both as its second field
     * and to build its sort key. Nothing happens when the id is empty or there is no context. No
     * existing entry is checked, so two calls add two entries.
     */
    public void initEveryoneGroup(String myUserId) {
		if (StringUtils.isEmptyOrNull(myUserId))
			return;
		if (this.mContext != null) {
			SubgroupInfo info = new SubgroupInfo("MAIN_GROUP_EVERYONE", myUserId, mContext.getString(R.string.zm_subgroup_mainchat_649291), SubgroupUtil.buildSortKey(myUserId), false, true);
			mItems.add(0, info);
			updateItemDescription();
		}
    }

    public void removeItem(String groupId) {
        int index = findItem(groupId);
        if (index >= 0) {
            removeItemAt(index);
        }
    }

    public void removeItemAt(int index) {
        // An index out of range is ignored instead of throwing.
        if ((index >= 0) && (index < mItems.size())) {
        	mItems.remove(index);
          }
    }

    public void setLazyLoadAvatarDisabled(boolean disabled) {
        this.mLazyLoadAvatarDisabled = disabled;
    }

    public void setUICallBack(SubgroupClickListener callback) {
		mCallbackUI = callback;
    }

    public void sort() {
        // Orders entries with a locale-aware comparator; spoken positions are not refreshed here.
        Collections.sort(mItems, new SubgroupComparator(LocaleUtil.getLocale()));
    }

    public void updateItem(SubgroupInfo item) {
        // Replaces the entry with the same group id where it stands, and otherwise appends it at
        // the end without re-sorting.
        int index = findItem(item.getGroupId());
        if (index >= 0) {
        	mItems.set(index, item);
        } else {
        	mItems.add(item);
        }
    }

    /**
     * When accessibility is enabled, builds "name, " plus a button string for each entry and
     * passes its one-based position and the total; for example, the third of five entries gets 3
     * and 5. Without a context, or with accessibility off, nothing changes.
     */
    public void updateItemDescription() {
        if(mContext == null){
            return ;
        }
        if (AccessibilityUtils.isAccessibilityEnabled(mContext)){
            for(int i = 0 ;i< mItems.size() ;i++){
                SubgroupInfo item = mItems.get(i);
                if(item != null){
                    StringBuilder sb = new StringBuilder();
                    sb.append(item.getGroupName());
                    sb.append(", ");
                    item.setAccessibilityDescription(ResourceStringUtil.appendString(mContext, R.string.zm_msg_button_292937, sb)
                            , i + 1, mItems.size());
                }
            }
        }
    }
}
