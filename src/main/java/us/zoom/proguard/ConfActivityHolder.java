/*
 * A process-wide singleton holding the meeting-screen options, the current meeting activity and
 * the gallery-order listeners. Option fields are written by setters and keep their values until
 * set again, since the instance lives as long as the process. The activity is held only through a
 * WeakReference, so this holder does not keep a finished screen in memory, and getConfActivity
 * returns null before setConfActivity is called or once the activity is collected.
 */
package us.zoom.proguard;

import com.belrozo.videobox.conference.ui.ZmConfActivity;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The meeting-screen options of the meeting being launched (set from the join/start options). */
public final class ConfActivityHolder {
    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static final ConfActivityHolder INSTANCE = new ConfActivityHolder();
    private boolean customMeetingUiEnabled;
    private String customMeetingId;
    private boolean noMeetingEndMessage;
    private boolean noTitleBar;
    private boolean noBottomToolbar;
    private boolean noDialInViaPhone;
    private boolean noWebinarRegisterDialog;
    private boolean noChatMsgToast;
    private boolean noUnmuteConfirmDialog;
    private boolean noDialOutToPhone;
    private boolean noRecord;
    private int meetingViewsOptions;

    public static ConfActivityHolder getInstance() {
        return INSTANCE;
    }

    public boolean isCustomMeetingUiEnabled() {
        return customMeetingUiEnabled;
    }

    public void setCustomMeetingUiEnabled(boolean enabled) {
        customMeetingUiEnabled = enabled;
    }

    public void setCustomMeetingId(String id) {
        customMeetingId = id;
    }

    public String getCustomMeetingId() {
        return customMeetingId;
    }

    public void setNoMeetingEndMessage(boolean value) {
        noMeetingEndMessage = value;
    }

    public void setNoTitleBar(boolean value) {
        noTitleBar = value;
    }

    public void setNoBottomToolbar(boolean value) {
        noBottomToolbar = value;
    }

    public void setNoDialInViaPhone(boolean value) {
        noDialInViaPhone = value;
    }

    public void setNoWebinarRegisterDialog(boolean value) {
        noWebinarRegisterDialog = value;
    }

    public void setNoChatMsgToast(boolean value) {
        noChatMsgToast = value;
    }

    public void setNoUnmuteConfirmDialog(boolean value) {
        noUnmuteConfirmDialog = value;
    }

    public void setNoDialOutToPhone(boolean value) {
        noDialOutToPhone = value;
    }

    public void setNoRecord(boolean value) {
        noRecord = value;
    }

    public void setMeetingViewsOptions(int options) {
        meetingViewsOptions = options;
    }

    public int getMeetingViewsOptions() {
        return meetingViewsOptions;
    }

    /**
     * CopyOnWriteArrayList lets notifyLocalVideoOrderUpdated iterate a snapshot, so a listener may
     * add listeners during a notification without ConcurrentModificationException; ones added then
     * miss that round.
     */
    private final List<LocalVideoOrderListener> localVideoOrderListeners = new CopyOnWriteArrayList<>();
    /**
     * Starts as an empty reference rather than null, so getConfActivity can call get without a
     * null check.
     */
    private WeakReference<ZmConfActivity> confActivity = new WeakReference<>(null);
    private boolean participantsUIBlocked;

    /** Told when this user reorders the gallery of the meeting screen. */
    public interface LocalVideoOrderListener {
        void onLocalVideoOrderUpdated(List<Long> idList);
    }

    public void addLocalVideoOrderListener(LocalVideoOrderListener listener) {
        // Null is ignored and contains uses equals, so adding the same listener twice still
        // notifies it only once.
        if (listener != null && !localVideoOrderListeners.contains(listener)) {
            localVideoOrderListeners.add(listener);
        }
    }

    /** The meeting screen reports its new gallery order. */
    public void notifyLocalVideoOrderUpdated(List<Long> idList) {
        // Listeners run in registration order on the caller's thread, each receiving the same list
        // object.
        for (LocalVideoOrderListener listener : localVideoOrderListeners) {
            listener.onLocalVideoOrderUpdated(idList);
        }
    }

    /** The meeting screen in front, or null. */
    public ZmConfActivity getConfActivity() {
        return confActivity.get();
    }

    public void setConfActivity(ZmConfActivity activity) {
        // Passing null clears the activity, since a WeakReference to null always returns null.
        confActivity = new WeakReference<>(activity);
    }

    /** The app hid the participants list from its meeting screen. */
    public boolean isParticipantsUIBlocked() {
        return participantsUIBlocked;
    }

    public void setParticipantsUIBlocked(boolean blocked) {
        participantsUIBlocked = blocked;
    }
}
