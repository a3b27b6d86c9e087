/*
 * Search-and-pick screen for chat subgroups during a meeting. onCreateView wires the search box,
 * the list and the back button; typing is debounced for 300 ms through FilterRunnable before the
 * list is filtered. onViewCreated registers a weak handler for conference status commands and a
 * listener for sub-chat events, and onDestroyView removes both. onResume reads the main session id
 * from the arguments and reloads the list. Tapping a subgroup returns its id to the activity as a
 * result and closes the screen, and sub-chat permission or on/off changes also close it.
 */
package us.zoom.zmeetingmsg.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.SimpleSubChatGroupUIListener;
import com.belrozo.videobox.confapp.subchat.IZmSubchatUIListener;
import com.belrozo.videobox.confapp.subchat.SubChatMgr;
import com.belrozo.videobox.conference.context.ZmUISessionType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.util.HashSet;
import java.util.List;

import us.zoom.proguard.WeakUIHandler;
import us.zoom.proguard.KeyboardUtil;
import us.zoom.proguard.Logger2;
import us.zoom.proguard.SubgroupClickListener;
import us.zoom.proguard.SelectionSpan;
import us.zoom.proguard.ConfEvent;
import us.zoom.proguard.ConfUIEventHelper;
import us.zoom.proguard.ConfUICommand;
import us.zoom.uicommon.fragment.ZMTipFragment;
import us.zoom.uicommon.widget.view.ZMEditText;
import us.zoom.uicommon.widget.view.ZMKeyboardDetector;
import us.zoom.videomeetings.R;
import us.zoom.zmeetingmsg.view.SubgroupAllListView;

public class SubgroupAllListFragment extends ZMTipFragment
        implements View.OnClickListener, ZMKeyboardDetector.KeyboardListener, SubgroupClickListener {

    public final static String ARG_MAIN_SESSIONID = "ARG_MAIN_SESSIONID";

    protected static final String TAG = "SubgroupAllListFragment";

    /**
     * Conference command types this screen subscribes to, shared by all instances. The same set is
     * passed to register and to unregister so that the two calls match.
     */
    private static final HashSet<ZmConfUICmdType> mMonitorConfUICmdTypes = new HashSet<ZmConfUICmdType>();

    static {
        mMonitorConfUICmdTypes.add(ZmConfUICmdType.CONF_CMD_STATUS_CHANGED);
    }


    protected SubgroupAllListView mListView;
    protected ZMEditText mEdtSelected;

    protected Button mBtnBack;
    protected Handler mHandler = new Handler();
    
    private WeakConfUIHandler mWeakConfUIExternalHandler;

    private String mMainSessionId;

    protected FilterRunnable mRunnableFilter = new FilterRunnable();

    /**
     * Sub-chat events: permission or on/off changes close the screen, and group creation or
     * removal reloads the list. Null or empty payloads are ignored.
     */
    private IZmSubchatUIListener mSubChatGroupUIListener = new SimpleSubChatGroupUIListener(){
        @Override
        public void onAllowSubChatStatusChanged(boolean isAllowSubChat) {
            dismiss();
        }

        @Override
        public void onSubChatEnableStatusChanged(boolean isStarted) {
            dismiss();
        }

        @Override
        public void OnSubChatGroupCreated(ConfAppProtos.SubChatGroupList groups) {
            if (groups == null  || groups.getGroupsList().size() == 0) {
                return;
            }
            onGroupAdded(groups);
        }

        @Override
        public void OnSubChatGroupRemoved(List<String> groupIds) {
            if(groupIds == null || groupIds.isEmpty()){
                return;
            }
            onGroupRemoved(groupIds);
        }
    };

    /** Applies the latest search text to the list; posted with a delay to debounce typing. */
    public class FilterRunnable implements Runnable {
        /**
         * Never null; startFilter compares new text against it to skip text that has not changed.
         */
        private String filterText = "";

        public void setFilterText(String text) {
            filterText = text != null ? text : "";
        }
        
        public String getFilterText() {
            return filterText;
        }

        @Override
        public void run() {
            if (mListView != null) {
                mListView.applyFilter(filterText);
            }
        }
    }
    
    /** Returns the text typed after the last selection span. */
    private String getFilter() {
        String str = "";
        Editable edt = mEdtSelected.getText();
        // Only the text typed after the last selection span counts. For example, in "Team A de"
        // with a span ending at 6, the filter is " de". Text that ends at the span gives "", and
        // with no spans the whole text is used.
        SelectionSpan[] spans = edt.getSpans(0, edt.length(), SelectionSpan.class);
        if (spans.length > 0) {
            int end = edt.getSpanEnd(spans[spans.length - 1]);
            if (end < edt.length()) {
                str = edt.subSequence(end, edt.length()).toString();
            }
        } else {
            str = edt.toString();
        }
        return str;
    }

    public boolean onConfStatusChanged2(ConfEvent conf) {
        Logger2.e(TAG, "onConfStatusChanged2 result == " + conf);
        // Only events of type 153 refresh the list and are reported as handled; every other type
        // returns false.
        switch (conf.getType()) {
            case 153:
                refreshSubgroupUI();
                return true;
        }
        return false;
    }

    /**
     * Status changes are not handled here, so false is returned.
     */
    public boolean onUserStatusChanged(int type, int status, long userId, int result) {
        return false;
    }

    public boolean onUsersStatusChanged(int type, boolean status, int result, List<Long> users) {
        return false;
    }

    /**
     * OnClick event
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnBack) {
            onClickBtnBack();
        } else if (id == R.id.edtSelected) {
            onClickEditSelectedView();
        }
    }

    /* Focuses the search box and shows the keyboard. */
    private void onClickEditSelectedView() {
        mEdtSelected.requestFocus();
        KeyboardUtil.showSoftKeyboard(getActivity(), mEdtSelected, 0);
    }

    /**
     * Null is treated as empty, and a pattern equal to the pending one is skipped. Otherwise any
     * queued run is cancelled and a new one is posted 300 ms later, so rapid typing filters only
     * on the last text.
     */
    private void startFilter(String pattern) {
        if (pattern == null) {
            pattern = "";
        }

        if (pattern.equals(mRunnableFilter.getFilterText())) {
            return;
        }
        mRunnableFilter.setFilterText(pattern);
        mHandler.removeCallbacks(mRunnableFilter);
        mHandler.postDelayed(mRunnableFilter, 300);
    }

    /**
     * The list is fully reloaded; the group payload itself is not read.
     */
    public void onGroupAdded(ConfAppProtos.SubChatGroupList groupList) {
        if (this.mListView != null) {
            this.mListView.reloadAllGroupsItems();
        }
    }

    public void onGroupRemoved(List<String> groupIds) {
        if (this.mListView != null) {
            this.mListView.reloadAllGroupsItems();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.zm_subgroup_more_list_view, null);
        ZMKeyboardDetector keyboardDetector = (ZMKeyboardDetector) root
                .findViewById(R.id.keyboardDetector);
        keyboardDetector.setKeyboardListener(this);

        mListView = root.findViewById(R.id.groupsListView);
        if (mListView != null) {
            mListView.setUICallBack(this);
        }

        mEdtSelected = root.findViewById(R.id.edtSelected);
        if (mEdtSelected != null) {
            mEdtSelected.setHint(R.string.zm_hint_search);
        }

        mBtnBack = root.findViewById(R.id.btnBack);

        mBtnBack.setOnClickListener(this);

        mEdtSelected.setSelected(true);
        mEdtSelected.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void afterTextChanged(Editable s) {
                // Posted rather than run inline, so the text is read after the current edit event
                // has finished. Edits made while the fragment is not resumed are dropped.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!isResumed()) {
                            return;
                        }

                        String text = readFilterOf(SubgroupAllListFragment.this);
                        applyFilter(SubgroupAllListFragment.this, text);
                    }
                });
            }
        });

        // Opens the keyboard on the search box 100 ms after the view is created, but only if the
        // fragment is resumed by then.
        mHandler.postDelayed(new Runnable() {
            public void run() {
                if (isResumed()) {
                    mEdtSelected.requestFocus();
                    KeyboardUtil.showSoftKeyboard(getActivity(), mEdtSelected, 0);
                }
            }
        }, 100);


        return root;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initConfUICommand();
        SubChatMgr.getInstance().addListener(mSubChatGroupUIListener);
    }

    /**
     * Reuses the existing weak handler by pointing it back at this fragment, or creates one, then
     * registers it for the dialog session type.
     */
    public void initConfUICommand() {
        if (mWeakConfUIExternalHandler == null) {
            mWeakConfUIExternalHandler = new WeakConfUIHandler(this);
        } else {
            mWeakConfUIExternalHandler.setTarget(this);
        }

        ConfUIEventHelper.register(this, ZmUISessionType.Dialog, mWeakConfUIExternalHandler, mMonitorConfUICmdTypes);
    }

    public void unInitConfUICommand() {
        if (mWeakConfUIExternalHandler != null) {
            ConfUIEventHelper.unregister(this, ZmUISessionType.Dialog, mWeakConfUIExternalHandler, mMonitorConfUICmdTypes, true);
            // Clearing the field lets a later initConfUICommand create a fresh handler.
            mWeakConfUIExternalHandler = null;
        }
    }

    public void onClickBtnBack() {
        dismiss();
    }

    @Override
    public void dismiss() {
        // When shown as a tip, the fragment dismisses normally; otherwise it owns the whole
        // activity, so the activity is finished.
        if (getShowsTip()) {
            super.dismiss();
        } else {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    public void refreshSubgroupUI() {
        if(mListView != null) {
            mListView.notifyDataChanged();
        }
    }

    @Override
    public void onKeyboardOpen() {
        mEdtSelected.setCursorVisible(true);

        if (mEdtSelected.hasFocus()) {
            mEdtSelected.setCursorVisible(true);
        }
    }

    @Override
    public void onKeyboardClosed() {
        // The cursor is hidden while the keyboard is closed. The relayout is posted so that it
        // runs after the keyboard's size change has been applied.
        mEdtSelected.setCursorVisible(false);
        if (mListView != null) {
            mListView.setForeground(null);
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListView != null) {
                    mListView.requestLayout();
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Without arguments nothing is loaded. The session id and current filter are set before
        // the reload so that the reload uses them.
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        mMainSessionId = arguments.getString(ARG_MAIN_SESSIONID);
        if (mListView != null) {
            mListView.setMainSessionId(mMainSessionId);
            mListView.setFilter(getFilter());
            mListView.reloadAllGroupsItems();
            mListView.refreshList();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Cancels a queued filter run so it cannot touch the list after the fragment is destroyed.
        mHandler.removeCallbacks(mRunnableFilter);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unInitConfUICommand();
        // Undoes the two registrations made in onViewCreated.
        SubChatMgr.getInstance().removeListener(mSubChatGroupUIListener);
    }

    /**
     * Static bridges used by the text watcher to reach the private filter methods.
     */
    public static String readFilterOf(SubgroupAllListFragment fragment) {
        return fragment.getFilter();
    }

    public static void applyFilter(SubgroupAllListFragment fragment, String pattern) {
        fragment.startFilter(pattern);
    }

    /**
     * Holds the fragment weakly, and every callback returns false when the reference is gone or
     * the fragment is not added, so commands that arrive after detachment are dropped.
     */
    public static class WeakConfUIHandler extends WeakUIHandler<SubgroupAllListFragment> {

        public WeakConfUIHandler(SubgroupAllListFragment target) {
            super(target);
        }

        @Override
        public <T> boolean handleUICommand(ConfUICommand<T> command) {
            Logger2.e(TAG, "handleUICommand cmd=%s", command.toString());
            if (mRef == null) {
                return false;
            }

            SubgroupAllListFragment target = mRef.get();
            if (target != null && target.isAdded()) {
                ZmConfUICmdType cmdType = command.getInfo().getType();
                T data = command.getData();
                // Only status-change commands that carry a ConfEvent payload are forwarded.
                if (cmdType == ZmConfUICmdType.CONF_CMD_STATUS_CHANGED
                        && data instanceof ConfEvent) {
                    return target.onConfStatusChanged2((ConfEvent) data);
                }
            }

            return false;
        }

        @Override
        public boolean onUserStatusChanged(int confId, int status, long userId, int result) {
            Logger2.e(TAG, "onUserStatusChanged");
            if (mRef == null) {
                return false;
            }

            SubgroupAllListFragment target = mRef.get();
            if (target != null && target.isAdded()) {
                return target.onUserStatusChanged(confId, status, userId, result);
            }

            return false;
        }

        @Override
        public boolean onUsersStatusChanged(int type, boolean status, int result,
                                            List<Long> users) {
            Logger2.e(TAG, "onUsersStatusChanged");
            if (mRef == null) {
                return false;
            }

            SubgroupAllListFragment target = mRef.get();
            if (target != null && target.isAdded()) {
                return target.onUsersStatusChanged(type, status, result, users);
            }

            return false;
        }
    }

    @Override
    public void onClickSubgroup(String groupId, boolean isMultiChoice, boolean checkedItem) {
        // Returns the chosen id under "EXTRA_CHOOSE_GROUP" with result code -1, the value of
        // Activity.RESULT_OK. The multi-choice arguments are ignored, and nothing happens without
        // an activity.
        Intent data = new Intent();
        data.putExtra("EXTRA_CHOOSE_GROUP", groupId);
        Activity activity = getActivity();
        if (activity != null) {
            activity.setResult(-1, data);
            dismiss();
        }
    }

    @Override
    public void onLongClickSubgroup(String groupId) {

    }
}
