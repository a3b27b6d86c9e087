package com.belrozo.videobox.ptapp;

/** Bridge of the app-level UI events. */
public class PTUI {
    private static final PTUI INSTANCE = new PTUI();
    private final java.util.List<us.zoom.proguard.PtAppEventListener> ptuiListeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    public static PTUI getInstance() {
        return INSTANCE;
    }

    private final java.util.List<IWhiteboardListener> whiteboardListeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Hears the app-level whiteboard events (the engine asks to bring the meeting to front). */
    public interface IWhiteboardListener {
        void raiseMeetingWindow();
    }

    /** Registers a listener once; adding it again has no effect. */
    public void addWhiteboardListener(IWhiteboardListener listener) {
        if (listener != null && !whiteboardListeners.contains(listener)) {
            whiteboardListeners.add(listener);
        }
    }

    public void removeWhiteboardListener(IWhiteboardListener listener) {
        whiteboardListeners.remove(listener);
    }

    /** Engine callback: the meeting window is to come to front (e.g. from a whiteboard's meeting link). */
    public void dispatchRaiseMeetingWindow() {
        for (IWhiteboardListener l : whiteboardListeners) {
            l.raiseMeetingWindow();
        }
    }

    private long disasterModeLoginId;

    /** Signs the app on locally with the cached login id while the back end is unreachable (disaster mode). */
    public void fakeLoginForDisasterMode(long loginId) {
        disasterModeLoginId = loginId;
        ZmPTApp.getInstance().getLoginApp().setWebSignedOn(true);
    }

    /** The id of the last disaster-mode login, 0 when there was none. */
    public long getDisasterModeLoginId() {
        return disasterModeLoginId;
    }

    /** Registers a listener once; adding it again has no effect. */
    public void addPTUIListener(us.zoom.proguard.PtAppEventListener listener) {
        if (listener != null && !ptuiListeners.contains(listener)) {
            ptuiListeners.add(listener);
        }
    }

    public void removePTUIListener(us.zoom.proguard.PtAppEventListener listener) {
        ptuiListeners.remove(listener);
    }

    /** Engine callback: passes an app event to every registered listener. */
    public void dispatchPTAppEvent(int eventType, long status) {
        for (us.zoom.proguard.PtAppEventListener l : ptuiListeners) {
            l.onPTAppEvent(eventType, status);
        }
    }

    private final java.util.List<ISDKAuthListener> sdkAuthListeners = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final java.util.List<ILoginDisclaimerShowListener> loginDisclaimerListeners = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final java.util.List<us.zoom.proguard.GdprListener> gdprListeners = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final java.util.List<IInviteByCallOutListener> callOutListeners = new java.util.concurrent.CopyOnWriteArrayList<>();
    private INetworkConnectionListener networkConnectionListener;

    public interface ISDKAuthListener {
        void onSDKAuth(int authResult);
    }

    public interface INetworkConnectionListener {
        void onSSLCertVerifyNotification(VerifyCertEvent evt);

        void onProxySettingNotification(String type, int status);
    }

    public interface ILoginDisclaimerShowListener {
        void onShowLoginDisclaimerDialog(com.belrozo.videobox.confapp.CustomizeInfo kvmData);

        void onShowAgeGatingDialog();

        void onShowSignToJoinOption();

        void onMultiFactorAuthRequest();
    }

    public interface IInviteByCallOutListener {
        void onCallOutStatusChanged(int status);
    }

    public void addSDKAuthListener(ISDKAuthListener listener) {
        if (listener != null && !sdkAuthListeners.contains(listener)) {
            sdkAuthListeners.add(listener);
        }
    }

    public void addLoginDisclaimerShowListener(ILoginDisclaimerShowListener listener) {
        if (listener != null && !loginDisclaimerListeners.contains(listener)) {
            loginDisclaimerListeners.add(listener);
        }
    }

    public void addGDPRListener(us.zoom.proguard.GdprListener listener) {
        if (listener != null && !gdprListeners.contains(listener)) {
            gdprListeners.add(listener);
        }
    }

    public void addInviteByCallOutListener(IInviteByCallOutListener listener) {
        if (listener != null && !callOutListeners.contains(listener)) {
            callOutListeners.add(listener);
        }
    }

    /** One network listener at a time; null detaches it. */
    public void setNetworkConnectionListener(INetworkConnectionListener listener) {
        networkConnectionListener = listener;
    }

    /** Engine callback: the result of an SDK authentication. */
    public void dispatchSDKAuth(int result) {
        for (ISDKAuthListener l : sdkAuthListeners) {
            l.onSDKAuth(result);
        }
    }

    /** Engine callback: the status of a call out to a phone. */
    public void dispatchCallOutStatus(int status) {
        for (IInviteByCallOutListener l : callOutListeners) {
            l.onCallOutStatusChanged(status);
        }
    }

    /** Engine callback: the proxy asks for a setting (reaches the listener set, if any). */
    public void dispatchProxySetting(String type, int status) {
        if (networkConnectionListener != null) {
            networkConnectionListener.onProxySettingNotification(type, status);
        }
    }

    /** Engine callback: a server certificate could not be verified. */
    public void dispatchSSLCertVerify(VerifyCertEvent evt) {
        if (networkConnectionListener != null) {
            networkConnectionListener.onSSLCertVerifyNotification(evt);
        }
    }

    /** Engine callback: the server asks the app to sign the user out (GDPR). */
    public void dispatchGDPRLogout() {
        for (us.zoom.proguard.GdprListener l : gdprListeners) {
            l.NotifyUIToLogOut();
        }
    }

    /** Button handler of a dialog on the sign-in screen: closes the dialog. */
    public static void b(com.belrozo.videobox.LoginActivity activity, android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private final java.util.List<IPTMeetingListener> ptMeetingListeners = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final java.util.List<ICalendarAuthListener> calendarAuthListeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Hears the meetings list's engine events on top of the web sign-in and call status. */
    public interface IPTMeetingListener extends ZMPTIMeetingMgr.IPTUIStatusListener {
        /** An engine meeting event (38: a meeting transfer timed out; 53: the AV settings of a transfer). */
        void onPTMeetingEvent(int event, long result);

        void onCalendarConfigReady(long ret);

        void onRefreshMyNotes();

        /** The account turned the user's personal meeting ID on or off. */
        void onProfileChangeDisablePMI(long profileInfo);

        void onCalendarBiSyncOptionChanged(long ret);
    }

    /** Hears the calendar service's results (events 26 and 27 carry the calendar's authorization result). */
    public interface ICalendarAuthListener {
        void onCalendarEventResult(int eventType, int result);
    }

    /** Registers a listener once; adding it again has no effect. */
    public void addPTMeetingListener(IPTMeetingListener listener) {
        if (listener != null && !ptMeetingListeners.contains(listener)) {
            ptMeetingListeners.add(listener);
        }
    }

    public void removePTMeetingListener(IPTMeetingListener listener) {
        ptMeetingListeners.remove(listener);
    }

    /** Registers a listener once; adding it again has no effect. */
    public void addCalendarAuthListener(ICalendarAuthListener listener) {
        if (listener != null && !calendarAuthListeners.contains(listener)) {
            calendarAuthListeners.add(listener);
        }
    }

    public void removeCalendarAuthListener(ICalendarAuthListener listener) {
        calendarAuthListeners.remove(listener);
    }

    /** Engine callback: a meeting event for the meetings list. */
    public void dispatchPTMeetingEvent(int event, long result) {
        for (IPTMeetingListener l : ptMeetingListeners) {
            l.onPTMeetingEvent(event, result);
        }
    }

    /** Engine callback: the account changed whether the user's personal meeting ID is on. */
    public void dispatchProfileChangeDisablePMI(long profileInfo) {
        for (IPTMeetingListener l : ptMeetingListeners) {
            l.onProfileChangeDisablePMI(profileInfo);
        }
    }

    /** Engine callback: a calendar service result. */
    public void dispatchCalendarEventResult(int eventType, int result) {
        for (ICalendarAuthListener l : calendarAuthListeners) {
            l.onCalendarEventResult(eventType, result);
        }
    }
}
