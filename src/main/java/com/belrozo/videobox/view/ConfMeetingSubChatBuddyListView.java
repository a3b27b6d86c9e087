/*
 * Builds the recipient list for a meeting sub-chat. Each reload clears the adapter and adds the
 * entries from addDefaultItems. Only when waiting-room chat is enabled does it then add one
 * waiting-room entry and one entry per silent-mode attendee. Attendees come from the
 * multi-instance chat user list, and their JIDs come from the Q&A component, so the silent entries
 * are absent when either source is unavailable.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.CmmUserList;
import com.belrozo.videobox.confapp.meeting.chat.ZmChatMultiInstHelper;
import com.belrozo.videobox.confapp.qa.ZoomQAComponent;

import java.util.ArrayList;
import java.util.List;

import us.zoom.common.ConfChatAttendeeItem;
import us.zoom.proguard.QAComponentHelper;
import us.zoom.proguard.WaitingRoomChatHelper;
import us.zoom.videomeetings.R;

public class ConfMeetingSubChatBuddyListView extends ConfChatBuddyListView {

    public ConfMeetingSubChatBuddyListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ConfMeetingSubChatBuddyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConfMeetingSubChatBuddyListView(Context context) {
        super(context);
    }

    @Override
    public void addWaitingRoomItem() {
        if (WaitingRoomChatHelper.isEnabled()) {
            // Unlike the silent-user entries, which take name, JID, node ID and GUID from a
            // CmmUser, this entry has a fixed node ID of 2 and no JID or GUID.
            ConfChatAttendeeItem it = new ConfChatAttendeeItem(
                    getContext().getString(R.string.zm_mi_waiting_room_participants_289161), null,
                    2L, null, -1, true
            );
            adapter.addItem(it);
        }
    }

    // Collects the attendees in silent mode, skipping multi-stream users.
    private List<ConfChatAttendeeItem> collectSilentUsers() {
        List<ConfChatAttendeeItem> silentList = new ArrayList<>();
        // Each early return below yields an empty, non-null list, so reloadAllItems can iterate
        // the result without a null check.
        ZoomQAComponent qaComponent = QAComponentHelper.getQAComponent();
        if (qaComponent == null) {
            return silentList;
        }

        CmmUserList userList = ZmChatMultiInstHelper.getInstance().getUserList();
        if (userList == null) {
            return silentList;
        }

        // A zero silent-mode count skips the scan entirely; otherwise the per-user test below is
        // still needed to find which users are silent.
        if (userList.getSilentModeUserCount() == 0) {
            return silentList;
        }

        int count = userList.getUserCount();
        for (int i = 0; i < count; i++) {
            CmmUser user = userList.getUserAt(i);
            // Null slots and multi-stream users are dropped before the silent-mode test, so they
            // never appear even when silent.
            if (user != null && !user.isMultiStreamUser()) {
                long nodeId = user.getNodeId();
                if (user.inSilentMode()) {
                    silentList.add(new ConfChatAttendeeItem(
                            user.getScreenName(),
                            qaComponent.getUserJIDByNodeID(nodeId),
                            nodeId,
                            user.getUserGUID(),
                            -1,
                            true));
                }
            }
        }
        return silentList;
    }

    @Override
    public void reloadAllItems() {
        if (this.adapter == null) {
            return;
        }

        // Clearing first makes each reload rebuild the whole list, so repeated reloads do not
        // duplicate entries; the resulting order is defaults, the waiting-room entry, then silent
        // users in user-list order.
        this.adapter.clearItems();
        addDefaultItems();
        if (WaitingRoomChatHelper.isEnabled()) {
            addWaitingRoomItem();
            List<ConfChatAttendeeItem> silentItems = collectSilentUsers();
            for (ConfChatAttendeeItem item : silentItems) {
                adapter.addItem(item);
            }
        }
        // A single notification after all additions refreshes the list once, not once per item.
        this.adapter.notifyDataSetChanged();
    }
}
