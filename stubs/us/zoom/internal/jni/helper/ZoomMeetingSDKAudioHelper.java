// Stand-in for the native meeting engine's audio helper: chimes and audio sync of the meeting, no media.
package us.zoom.internal.jni.helper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ZoomMeetingSDKAudioHelper {
    private static final ZoomMeetingSDKAudioHelper INSTANCE = new ZoomMeetingSDKAudioHelper();
    private final Map<Integer, Boolean> chimes = new HashMap<>();
    private final Set<Long> syncedUsers = new HashSet<>();
    private boolean audioSyncEnabled;

    public static ZoomMeetingSDKAudioHelper getInstance() {
        return INSTANCE;
    }

    /** Whether the chime of that kind (1: join/leave) plays; off until turned on. */
    public synchronized boolean isChimeOn(int type) {
        Boolean on = chimes.get(type);
        return on != null && on;
    }

    /** Sets the chime; the result goes to the last-error slot (0). */
    public synchronized void setChime(int type, boolean on) {
        chimes.put(type, on);
        ZoomMeetingSDKLastErrorHelper.getInstance().setLastError(0);
    }

    public synchronized boolean isAudioSyncEnabled() {
        return audioSyncEnabled;
    }

    public synchronized void setAudioSyncEnabled(boolean enabled) {
        audioSyncEnabled = enabled;
    }

    /** Brings the user's audio in step with the rest after a status change. */
    public synchronized void syncUserAudio(long userId) {
        syncedUsers.add(userId);
    }

    public synchronized boolean isUserAudioSynced(long userId) {
        return syncedUsers.contains(userId);
    }

    private boolean shareAudioEnabled = true;
    private final Map<Long, Boolean> shareAudioSubscriptions = new HashMap<>();

    /** Shared computer audio is played in this meeting. */
    public synchronized boolean isShareAudioEnabled() {
        return shareAudioEnabled;
    }

    public synchronized void setShareAudioEnabled(boolean enabled) {
        shareAudioEnabled = enabled;
    }

    public synchronized void setShareAudioSubscribed(long userId, boolean subscribed) {
        shareAudioSubscriptions.put(userId, subscribed);
    }

    public synchronized boolean isShareAudioSubscribed(long userId) {
        Boolean subscribed = shareAudioSubscriptions.get(userId);
        return subscribed != null && subscribed;
    }
}
