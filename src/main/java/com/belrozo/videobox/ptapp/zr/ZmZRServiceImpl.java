package com.belrozo.videobox.ptapp.zr;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.ptapp.ZmZRMgr;

import java.util.HashMap;
import java.util.Map;

import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.module.api.zr.IZmZRService;
import us.zoom.proguard.ContextMenuDialog;
import us.zoom.proguard.ContextMenuItem;
import us.zoom.proguard.ContextMenuListener;
import us.zoom.proguard.ZMPairRoomDialog;
import us.zoom.proguard.ZoomRoomDetectViewModel;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.adapter.ZMMenuAdapter;
import us.zoom.videomeetings.R;

/**
 * The app's room-pairing module over the engine's pairing manager (ZmZRMgr): room searches, the
 * paired room, and the dialogs and action sheets of pairing. Sheets and dialogs without a fragment
 * manager of their own show on the screen in front.
 */
public class ZmZRServiceImpl implements IZmZRService {
    private final Map<ZoomRoomDetectViewModel, SimpleZRMgrListener> detectListeners = new HashMap<>();

    private static ZmZRMgr mgr() {
        return ZmZRMgr.getInstance();
    }

    @Override
    public ZRDetectState getState() {
        return mgr().getState();
    }

    @Override
    public void pairZoomRoom(String sharingCode, String roomJid) {
        mgr().detectZoomRoomForZRC(sharingCode, roomJid, null);
    }

    @Override
    public boolean isZRPaired() {
        return mgr().hasPairedZRInfo();
    }

    @Override
    public boolean hasPairedZRInfo() {
        return mgr().hasPairedZRInfo();
    }

    @Override
    public void resetPairState() {
        mgr().resetPairState();
    }

    @Override
    public byte[] getDetectedResponseWithLatestShareCodeAndRoomJidBytes() {
        return mgr().getDetectedResponseWithLatestShareCodeAndRoomJid();
    }

    /**
     * A search by code that ended is a detection (room found) or a failed one; every other state
     * change and an unpairing are pairing changes, which the page reads from the state.
     */
    @Override
    public synchronized void addDetectZoomRoomListener(ZoomRoomDetectViewModel listener) {
        if (listener == null || detectListeners.containsKey(listener)) {
            return;
        }
        SimpleZRMgrListener zrListener = new SimpleZRMgrListener() {
            @Override
            public void onDetectZoomRoomStateChange() {
                ZRDetectState state = mgr().getState();
                if (state != ZRDetectState.Detected_By_SharingCodeOrJID) {
                    listener.getPairStateEvent().postValue(state);
                } else if (mgr().hasPairedZRInfo()) {
                    listener.getDetectedEvent().postValue(state);
                } else {
                    listener.getDetectFailedEvent().postValue(state);
                }
            }

            @Override
            public void onPairedZRInfoCleared() {
                listener.getPairStateEvent().postValue(mgr().getState());
            }
        };
        detectListeners.put(listener, zrListener);
        mgr().addZRDetectListener(zrListener);
    }

    @Override
    public synchronized void removeDetectZoomRoomListener(ZoomRoomDetectViewModel listener) {
        SimpleZRMgrListener zrListener = detectListeners.remove(listener);
        if (zrListener != null) {
            mgr().removeZRDetectListener(zrListener);
        }
    }

    @Override
    public void showDetectingZRDialog(Fragment fragment, ZRDetectState state) {
        ZmZRDialogUtil.show(fragment, state);
    }

    @Override
    public void dismissDetectingZRDialog(ZRDetectState state) {
        ZmZRDialogUtil.dismiss(state);
    }

    @Override
    public void showPairRoomDialog() {
        ZMActivity front = ZMActivity.getFrontActivity();
        if (front != null) {
            ZMPairRoomDialog.show(front.getSupportFragmentManager());
        }
    }

    @Override
    public void dismissZMPairRoomDialog() {
        ZMActivity front = ZMActivity.getFrontActivity();
        if (front != null) {
            ZMPairRoomDialog.dismiss(front.getSupportFragmentManager());
        }
    }

    /** The search by ultrasound found no room: the sheet offers to pair by the room's sharing code. */
    @Override
    public void showPairZRActionSheet(Bundle args) {
        ZMActivity front = ZMActivity.getFrontActivity();
        if (front == null) {
            return;
        }
        ZMMenuAdapter<ContextMenuItem> menu = new ZMMenuAdapter<>(front, null);
        menu.add(new ContextMenuItem(0, front.getString(R.string.zm_btn_pair_room)));
        showSheet(front, front.getSupportFragmentManager(), front.getString(R.string.zm_zr_pair_failed_title), menu,
                (view, position) -> showPairRoomDialog());
    }

    /**
     * Once per meeting of the paired room: the way the user chose to join a room's meeting runs, or,
     * when the user asks every time, a sheet offers the ways.
     */
    @Override
    public void showPairedRoomInProgressDialogOrAction(FragmentActivity activity, FragmentManager fragmentManager) {
        PairedRoomInfo room = mgr().getPairedRoomInfo();
        if (room == null || !room.isNeedShowInProgressDialog() || room.getMeetingInfo() == null) {
            return;
        }
        room.setNeedShowInProgressDialog(false);
        ZmTransferZRMeetingItem item = new ZmTransferZRMeetingItem(room.getMeetingInfo());
        item.setResourceTypeEx(room.isPZR() ? PairedRoomInfo.ResourceTypeEx_Paired_PZR
                : PairedRoomInfo.ResourceTypeEx_Paired_SZR);
        int method = PreferenceUtil.readIntValue(ZmZRUtil.getJoinRoomMethodActionKey(),
                ZmZRUtil.JRMType.ASK_EVERY_TIME.ordinal());
        if (method != ZmZRUtil.JRMType.ASK_EVERY_TIME.ordinal()) {
            joinRoomMeeting(method, item, fragmentManager);
            return;
        }
        ZMMenuAdapter<ContextMenuItem> menu = new ZMMenuAdapter<>(activity, room);
        for (ZmZRUtil.JRMType type : new ZmZRUtil.JRMType[] {ZmZRUtil.JRMType.FROM_ROOM_AND_AS_COMPANION,
                ZmZRUtil.JRMType.FROM_MY_DEVICE_ONLY, ZmZRUtil.JRMType.FROM_ROOM_ONLY}) {
            menu.add(new ZRContextMenuItem(ZmZRUtil.getJoinRoomMethodNameByType(type.ordinal()), type.ordinal()));
        }
        showSheet(activity, fragmentManager, activity.getString(R.string.zm_msg_conf_in_progress), menu,
                (view, position) -> joinRoomMeeting(menu.getItem(position).getAction(), item, fragmentManager));
    }

    /** Joins the room's meeting here as the room's companion, or from this device only; from the room only leaves it there. */
    private static void joinRoomMeeting(int method, ZmTransferZRMeetingItem item, FragmentManager fragmentManager) {
        if (method == ZmZRUtil.JRMType.FROM_ROOM_AND_AS_COMPANION.ordinal()) {
            item.doConnectAsCompanionMode(fragmentManager);
        } else if (method == ZmZRUtil.JRMType.FROM_MY_DEVICE_ONLY.ordinal()) {
            item.doSwitch(fragmentManager);
        }
    }

    /** The sheet names the room (the paired one when no name is given) and unpairs it. */
    @Override
    public void unpairZoomRoomWithActionSheet(FragmentManager fragmentManager, String roomName, String roomJid,
            boolean isShareScreen, boolean isPhoneCall, boolean isMeeting, boolean isEvents) {
        ZMActivity front = ZMActivity.getFrontActivity();
        if (front == null) {
            return;
        }
        String name = roomName == null || roomName.isEmpty() ? mgr().getZRName() : roomName;
        ZMMenuAdapter<ZRContextMenuItem> menu = new ZMMenuAdapter<>(front, null);
        menu.add(new ZRContextMenuItem(front.getString(R.string.zm_zr_unpair_room), ZRContextMenuItem.ACTION_UNPAIR));
        showSheet(front, fragmentManager, front.getString(R.string.zm_zr_paired_room_msg, name), menu,
                (view, position) -> mgr().unpairZR());
    }

    private static void showSheet(Context context, FragmentManager fragmentManager, String title,
            ZMMenuAdapter<?> menu, ContextMenuListener listener) {
        TextView header = new TextView(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        header.setPadding(pad, pad, pad, 0);
        header.setText(title);
        new ContextMenuDialog.Builder(context).setHeaderView(header).setMenu(menu, listener).create()
                .show(fragmentManager);
    }
}
