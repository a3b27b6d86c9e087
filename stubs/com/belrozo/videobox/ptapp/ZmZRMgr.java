// Stand-in for the native room (ZR) pairing manager: room searches, the paired room and its meeting, and the web's pairing setting.
package com.belrozo.videobox.ptapp;

public class ZmZRMgr {
    private static final ZmZRMgr INSTANCE = new ZmZRMgr();
    private static volatile boolean webAllowToShowPairZRButton = true;

    private volatile long zrMeetingNumber;

    public static ZmZRMgr getInstance() {
        return INSTANCE;
    }

    /** Whether the account's web settings let the "pair with room" button show. */
    public static boolean isWebAllowToShowPairZRButton() {
        return webAllowToShowPairZRButton;
    }

    public static void setWebAllowToShowPairZRButton(boolean allow) {
        webAllowToShowPairZRButton = allow;
    }

    /** The number of the meeting the paired room is in; 0 when it is in none or no room is paired. */
    public long getZRMeetingNumber() {
        return zrMeetingNumber;
    }

    /** Set while a meeting the paired room is in moves to this device. */
    public void setSwitchingMeetingFromZR(boolean switching) {
    }

    /**
     * Asks the paired room to leave its meeting for this device (the room's node id in that meeting).
     * False when nodeId is 0 or the room is in no meeting; otherwise the room leaves.
     */
    public boolean notifyZRLeaveMeeting(long nodeId) {
        if (nodeId == 0 || zrMeetingNumber == 0) {
            return false;
        }
        zrMeetingNumber = 0;
        return true;
    }

    private volatile com.belrozo.videobox.ptapp.zr.PairedRoomInfo pairedRoomInfo;

    /** The room this device is paired with; null when none. */
    public com.belrozo.videobox.ptapp.zr.PairedRoomInfo getPairedRoomInfo() {
        return pairedRoomInfo;
    }

    /**
     * The paired room reports the meeting it joined (0 when it left): the room's meeting is kept, a
     * new one is to be offered here once, and the listeners hear of it.
     */
    public void onZRMeetingChanged(long meetingNumber) {
        zrMeetingNumber = Math.max(0L, meetingNumber);
        com.belrozo.videobox.ptapp.zr.PairedRoomInfo room = pairedRoomInfo;
        if (room != null) {
            room.inMeeting = zrMeetingNumber > 0;
            room.setMeetingInfo(zrMeetingNumber > 0 ? new PTAppProtos.ZmCMeetingInfo(zrMeetingNumber, "") : null);
            room.setNeedShowInProgressDialog(true);
        }
        for (com.belrozo.videobox.ptapp.zr.SimpleZRMgrListener l : detectListeners) {
            l.onZRConfChange();
        }
    }

    /** Unpairs the room: its information is dropped and the listeners hear of it. */
    public void unpairZR() {
        pairedRoomInfo = null;
        zrMeetingNumber = 0;
        for (com.belrozo.videobox.ptapp.zr.SimpleZRMgrListener l : detectListeners) {
            l.onPairedZRInfoCleared();
        }
    }

    /**
     * The paired room as the search's response, with the room's latest sharing code and JID, in
     * protocol-buffer wire format; null when no room is paired.
     */
    public byte[] getDetectedResponseWithLatestShareCodeAndRoomJid() {
        com.belrozo.videobox.ptapp.zr.PairedRoomInfo room = pairedRoomInfo;
        return room == null ? null : new PTAppProtos.DetectZoomRoomResponse(room.mName, room.mRoomJid,
                room.mSharingKey, room.mDomain, room.mRoomExtensionNumber, room.getResId(), room.isPZR,
                room.isSupportPairedWhiteboard, room.isZRSupportConnectchannel).toByteArray();
    }

    /**
     * The paired room opens app appId (containerType 1: in its meeting; extra goes to the app); the
     * room's info then names the app it runs. False when no room is paired.
     */
    public boolean openZoomAppOnZR(String appId, String appName, int containerType, String extra) {
        com.belrozo.videobox.ptapp.zr.PairedRoomInfo info = pairedRoomInfo;
        if (info == null || appId == null || appId.isEmpty()) {
            return false;
        }
        info.zAppId = appId;
        info.zAppName = appName;
        return true;
    }

    private final java.util.List<com.belrozo.videobox.ptapp.zr.SimpleZRMgrListener> detectListeners =
            new java.util.concurrent.CopyOnWriteArrayList<>();
    private volatile us.zoom.module.api.zr.IZmZRService.ZRDetectState detectState =
            us.zoom.module.api.zr.IZmZRService.ZRDetectState.Normal;
    private volatile int errCode;

    /** listener hears of detection, device-list, paired-room and room-meeting changes until removed. */
    public void addZRDetectListener(com.belrozo.videobox.ptapp.zr.SimpleZRMgrListener listener) {
        if (listener != null && !detectListeners.contains(listener)) {
            detectListeners.add(listener);
        }
    }

    public void removeZRDetectListener(com.belrozo.videobox.ptapp.zr.SimpleZRMgrListener listener) {
        detectListeners.remove(listener);
    }

    /** Where the room search stands. */
    public us.zoom.module.api.zr.IZmZRService.ZRDetectState getState() {
        return detectState;
    }

    /** The paired room's information is known. */
    public boolean hasPairedZRInfo() {
        return pairedRoomInfo != null;
    }

    /** The error code of the last failed detection (0: none). */
    public int getErrCode() {
        return errCode;
    }

    /** Back to Normal once a detection result was used. */
    public void resetPairState() {
        detectState = us.zoom.module.api.zr.IZmZRService.ZRDetectState.Normal;
        errCode = 0;
    }

    /**
     * Starts a room search for the room controller (the search is counted in the engine's telemetry as event says): by ultrasound when the sharing code and the room
     * JID are both empty, by code or JID otherwise. The listeners hear of the new state.
     */
    public void detectZoomRoomForZRC(String sharingCode, String roomJid, ZmZREventModel event) {
        boolean byUltrasound = (sharingCode == null || sharingCode.isEmpty()) && (roomJid == null || roomJid.isEmpty());
        errCode = 0;
        if (event != null) {
            ZmPTApp.getInstance().getCommonApp().trackingClientInteract(event.getEventLocation(), event.getEventName(),
                    "", 0, event.getFeatureName(), System.currentTimeMillis(), "", "", event.getEventSource());
        }
        setDetectState(byUltrasound ? us.zoom.module.api.zr.IZmZRService.ZRDetectState.Detecting_By_UltraSound
                : us.zoom.module.api.zr.IZmZRService.ZRDetectState.Detecting_By_SharingCodeOrJID);
    }

    /** The search by ultrasound or by code ended; without a room found errorCode says why. */
    public void onZoomRoomDetected(com.belrozo.videobox.ptapp.zr.PairedRoomInfo found, int errorCode) {
        boolean byCode = detectState == us.zoom.module.api.zr.IZmZRService.ZRDetectState.Detecting_By_SharingCodeOrJID;
        pairedRoomInfo = found;
        errCode = found == null ? errorCode : 0;
        setDetectState(byCode ? us.zoom.module.api.zr.IZmZRService.ZRDetectState.Detected_By_SharingCodeOrJID
                : us.zoom.module.api.zr.IZmZRService.ZRDetectState.Detected_By_UltraSound);
    }

    /** A search by QR code ended; without a room found errorCode says why. */
    public void onDetectedByQRCode(com.belrozo.videobox.ptapp.zr.PairedRoomInfo found, int errorCode) {
        pairedRoomInfo = found;
        errCode = found == null ? errorCode : 0;
        setDetectState(us.zoom.module.api.zr.IZmZRService.ZRDetectState.Detected_By_QRCode);
    }

    private void setDetectState(us.zoom.module.api.zr.IZmZRService.ZRDetectState state) {
        detectState = state;
        for (com.belrozo.videobox.ptapp.zr.SimpleZRMgrListener l : detectListeners) {
            l.onDetectZoomRoomStateChange();
        }
    }

    /** The room controller module shows its next-step pairing page. */
    public boolean isNextStepUIEnabled() {
        us.zoom.module.api.zr.IZRCService service =
                us.zoom.proguard.ModuleServiceLoader.getService(us.zoom.module.api.zr.IZRCService.class);
        return service != null && service.isNextStepUIEnabled();
    }

    /** The paired room's name; "" when no room is paired. */
    public String getZRName() {
        com.belrozo.videobox.ptapp.zr.PairedRoomInfo info = pairedRoomInfo;
        return info == null || info.mName == null ? "" : info.mName;
    }
}
