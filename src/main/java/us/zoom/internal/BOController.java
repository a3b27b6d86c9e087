package us.zoom.internal;

/** Breakout-room state of this user: the room assigned and the room being joined. */
public final class BOController {
    private static final BOController INSTANCE = new BOController();
    private String assignedBOName;
    private String joiningBOName;

    public static BOController getInstance() {
        return INSTANCE;
    }

    public void setAssignedBOName(String name) {
        assignedBOName = name;
    }

    /** The room being joined is the one assigned at the time of joining. */
    public void updateJoiningBOName() {
        joiningBOName = assignedBOName;
    }

    public String getJoiningBOName() {
        return joiningBOName;
    }

    /** 0 no breakout rooms, 1 being set up, 2 started, 3 stopping. */
    private int boStatus;
    private boolean inBOMeeting;

    public int getBOStatus() {
        return boStatus;
    }

    public void setBOStatus(int status) {
        boStatus = status;
    }

    /** This user is in a breakout room (not in the main session). */
    public boolean isInBOMeeting() {
        return inBOMeeting;
    }

    public void setInBOMeeting(boolean inBOMeeting) {
        this.inBOMeeting = inBOMeeting;
    }

    private boolean hostInBO;

    /** The host entered (true) or left (false) the room this user is in. */
    public void setHostInBO(boolean hostInBO) {
        this.hostInBO = hostInBO;
    }

    /** The name of the room assigned to the attendee behind the given handle. */
    public String getBOName(long attendeeHandle) {
        return assignedBOName;
    }

    public boolean isHostInThisBO(long attendeeHandle) {
        return inBOMeeting && hostInBO;
    }

    /** Joins the assigned room while the rooms are started (status 2). */
    public boolean joinBO(long attendeeHandle) {
        if (boStatus != 2 || assignedBOName == null || inBOMeeting) {
            return false;
        }
        updateJoiningBOName();
        inBOMeeting = true;
        return true;
    }

    public boolean leaveBO(long attendeeHandle) {
        return returnToMainSession();
    }

    public boolean isCanReturnMainSession(long attendeeHandle) {
        return inBOMeeting;
    }

    /** Help can be asked for only from inside a room the host is not in. */
    public boolean requestForHelp(long attendeeHandle) {
        return inBOMeeting && !hostInBO;
    }

    /** Leaves the room for the main session. */
    public boolean returnToMainSession() {
        if (!inBOMeeting) {
            return false;
        }
        inBOMeeting = false;
        hostInBO = false;
        joiningBOName = null;
        return true;
    }

    /** The engine's breakout-room callbacks. */
    public interface Listener {
        void onStartBOError(us.zoom.sdk.BOControllerError error);

        void onStartBOResponse(boolean isSuccess);

        void onStopBOResponse(boolean isSuccess);

        void onBORunTimeLefted(int timeLeft, boolean inCountDown);

        void onHelpRequestReceived(String userId);

        void onBOInfoUpdated(String boId);

        void onBOListInfoUpdated();

        void onUnAssignedUserUpdated();

        void onBOMeetingAdded(String boId);

        void onBOMeetingRemoved(String boId);

        void onHasCreatorRightsNotification(long handle);

        void onHasAdminRightsNotification(long handle);

        void onHasAssistantRightsNotification(long handle);

        void onHasAttendeeRightsNotification(long handle);

        void onHasDataHelperRightsNotification(long handle);

        void onLostCreatorRightsNotification();

        void onLostAdminRightsNotification();

        void onLostAssistantRightsNotification();

        void onLostAttendeeRightsNotification();

        void onLostDataHelperRightsNotification();

        void onBOStatusChanged(us.zoom.sdk.BOStatus status);

        void onBOSwitchRequestReceived(String newBoId, String newBoName);

        void onHostInviteReturnToMainSession(String startingBoId);

        void onHelpRequestHandleResultReceived(us.zoom.sdk.IBOAttendeeEvent.ATTENDEE_REQUEST_FOR_HELP_RESULT result);

        void onNewBroadcastMessageReceived(String senderName, long timeStamp, String message);

        void onWebinarBOOptionChanged(us.zoom.internal.jni.bean.BOConfigData data);

        void onHostJoinedThisBOMeeting();

        void onHostLeaveThisBOMeeting();

        void onBOStopCountDown(int secondsLeft);

        void onBOOptionChanged(us.zoom.internal.jni.bean.BOConfigData data);

        void onBroadcastBOVoiceStatus(boolean isEnabled);
    }

    /** A listener that ignores every callback it does not override. */
    public static class SimpleListener implements Listener {
        @Override public void onStartBOError(us.zoom.sdk.BOControllerError error) { }
        @Override public void onStartBOResponse(boolean isSuccess) { }
        @Override public void onStopBOResponse(boolean isSuccess) { }
        @Override public void onBORunTimeLefted(int timeLeft, boolean inCountDown) { }
        @Override public void onHelpRequestReceived(String userId) { }
        @Override public void onBOInfoUpdated(String boId) { }
        @Override public void onBOListInfoUpdated() { }
        @Override public void onUnAssignedUserUpdated() { }
        @Override public void onBOMeetingAdded(String boId) { }
        @Override public void onBOMeetingRemoved(String boId) { }
        @Override public void onHasCreatorRightsNotification(long handle) { }
        @Override public void onHasAdminRightsNotification(long handle) { }
        @Override public void onHasAssistantRightsNotification(long handle) { }
        @Override public void onHasAttendeeRightsNotification(long handle) { }
        @Override public void onHasDataHelperRightsNotification(long handle) { }
        @Override public void onLostCreatorRightsNotification() { }
        @Override public void onLostAdminRightsNotification() { }
        @Override public void onLostAssistantRightsNotification() { }
        @Override public void onLostAttendeeRightsNotification() { }
        @Override public void onLostDataHelperRightsNotification() { }
        @Override public void onBOStatusChanged(us.zoom.sdk.BOStatus status) { }
        @Override public void onBOSwitchRequestReceived(String newBoId, String newBoName) { }
        @Override public void onHostInviteReturnToMainSession(String startingBoId) { }
        @Override public void onHelpRequestHandleResultReceived(us.zoom.sdk.IBOAttendeeEvent.ATTENDEE_REQUEST_FOR_HELP_RESULT result) { }
        @Override public void onNewBroadcastMessageReceived(String senderName, long timeStamp, String message) { }
        @Override public void onWebinarBOOptionChanged(us.zoom.internal.jni.bean.BOConfigData data) { }
        @Override public void onHostJoinedThisBOMeeting() { }
        @Override public void onHostLeaveThisBOMeeting() { }
        @Override public void onBOStopCountDown(int secondsLeft) { }
        @Override public void onBOOptionChanged(us.zoom.internal.jni.bean.BOConfigData data) { }
        @Override public void onBroadcastBOVoiceStatus(boolean isEnabled) { }
    }

    /** Also hears the waiting-room users of the breakout rooms. */
    public interface BOControllerListener extends Listener {
        void onBOWaitingroomUserUpdated(java.util.List<Long> addUserList, java.util.List<Long> removeUserList,
                java.util.List<Long> updateUserList);
    }

    public static class SimpleBOControllerListener extends SimpleListener implements BOControllerListener {
        @Override
        public void onBOWaitingroomUserUpdated(java.util.List<Long> addUserList, java.util.List<Long> removeUserList,
                java.util.List<Long> updateUserList) {
        }
    }

    private final java.util.List<Listener> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    public void addListener(Listener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    private boolean boEnabled = true;
    private boolean broadcastingVoice;

    /** Breakout rooms may be used in this meeting. */
    public boolean isBOEnabled() {
        return boEnabled;
    }

    public boolean isBOStarted() {
        return boStatus == 2;
    }

    /** Voice can be broadcast into the rooms. */
    public boolean isBroadcastVoiceToBOSupport() {
        return boEnabled;
    }

    /** The host side may broadcast its voice while the rooms run. */
    public boolean canBroadcastVoiceToBO() {
        return isBOStarted() && !inBOMeeting && us.zoom.proguard.MeetingState2.isHostOrCoHost();
    }

    public boolean isBroadcastingVoiceToBO() {
        return broadcastingVoice;
    }

    /** Starts or stops the voice broadcast; the listeners hear the new state. */
    public boolean enableBroadcastVoiceToBO(boolean enable) {
        if (!canBroadcastVoiceToBO()) {
            return false;
        }
        broadcastingVoice = enable;
        for (Listener listener : listeners) {
            listener.onBroadcastBOVoiceStatus(enable);
        }
        return true;
    }

    /** The rooms by id: name and the breakout-room ids of the users assigned. */
    private final java.util.Map<String, String> roomNames = new java.util.LinkedHashMap<>();
    private final java.util.Map<String, java.util.List<String>> roomUsers = new java.util.LinkedHashMap<>();
    private final java.util.Map<String, String> userNames = new java.util.HashMap<>();

    public java.util.List<String> getBOMeetingIds() {
        return new java.util.ArrayList<>(roomNames.keySet());
    }

    public String getBOMeetingName(String boId) {
        return roomNames.get(boId);
    }

    public java.util.List<String> getBOMeetingUsers(String boId) {
        java.util.List<String> users = roomUsers.get(boId);
        return users == null ? null : new java.util.ArrayList<>(users);
    }

    public String getBOUserName(String userId) {
        return userNames.get(userId);
    }

    /** The room that lists the user, null when none. */
    private String roomOfUser(String userId) {
        for (java.util.Map.Entry<String, java.util.List<String>> room : roomUsers.entrySet()) {
            if (room.getValue().contains(userId)) {
                return room.getKey();
            }
        }
        return null;
    }

    /** The host side answers a help request by joining the room of the user who asked. */
    public boolean joinBOByUserRequest(String userId) {
        String boId = roomOfUser(userId);
        if (boId == null || boStatus != 2 || inBOMeeting) {
            return false;
        }
        assignedBOName = roomNames.get(boId);
        updateJoiningBOName();
        inBOMeeting = true;
        return true;
    }

    /** A help request of a user in a room is left unanswered. */
    public boolean ignoreUserHelpRequest(String userId) {
        return roomOfUser(userId) != null;
    }

    /** Engine side: a room is set up with its users (breakout-room id to display name). */
    public void addBOMeeting(String boId, String name, java.util.Map<String, String> users) {
        roomNames.put(boId, name);
        roomUsers.put(boId, new java.util.ArrayList<>(users.keySet()));
        userNames.putAll(users);
    }

    /** Engine side: this user may now run the rooms (admin) and read their data. */
    public void onHasAdminRightsNotification(long handle) {
        for (Listener listener : listeners) {
            listener.onHasDataHelperRightsNotification(handle);
            listener.onHasAdminRightsNotification(handle);
        }
    }

    /** Engine side: a user in a room asked the host for help. */
    public void onHelpRequestReceived(String userId) {
        for (Listener listener : listeners) {
            listener.onHelpRequestReceived(userId);
        }
    }

    /** Engine side: the meeting is over, and its rooms with it. */
    public void onMeetingEnded() {
        roomNames.clear();
        roomUsers.clear();
        userNames.clear();
        if (broadcastingVoice) {
            broadcastingVoice = false;
            for (Listener listener : listeners) {
                listener.onBroadcastBOVoiceStatus(false);
            }
        }
        boStatus = 0;
        returnToMainSession();
        assignedBOName = null;
    }
}
