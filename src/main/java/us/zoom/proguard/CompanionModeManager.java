package us.zoom.proguard;

/** Whether this device is in the meeting as the companion of a room (set when it joins or leaves so). */
public final class CompanionModeManager {
    private static final CompanionModeManager INSTANCE = new CompanionModeManager();

    private volatile boolean inCompanionMode;

    private CompanionModeManager() {
    }

    public static CompanionModeManager getInstance() {
        return INSTANCE;
    }

    public boolean isInCompanionMode() {
        return inCompanionMode;
    }

    public void setInCompanionMode(boolean inCompanionMode) {
        this.inCompanionMode = inCompanionMode;
        if (!inCompanionMode) {
            companionNodeId = 0;
        }
    }

    private volatile long companionNodeId;

    /** The node id of the room this device is the companion of in the meeting; 0 when none. */
    public long getCompanionNodeId() {
        return companionNodeId;
    }

    public void setCompanionNodeId(long nodeId) {
        companionNodeId = nodeId;
    }

    /**
     * Hands a meeting-aware message (an IZmMeetingAwareMessage ordinal) to companion mode; leaving
     * companion mode ends it. Other messages change nothing here.
     */
    public void sendMessage(int action, Object payload) {
        if (action == us.zoom.component.blbase.blcore.messenger.messages.meeting.IZmMeetingAwareMessage.ACTION_LEAVE_COMPANION_MODE.ordinal()) {
            setInCompanionMode(false);
        }
    }
}
