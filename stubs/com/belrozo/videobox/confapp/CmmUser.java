// Stand-in for the native meeting engine's user object: one participant of the conference and its state.
package com.belrozo.videobox.confapp;

public class CmmUser {
    private final long nodeId;
    private String screenName;
    private final long attendeeId;
    private boolean host;
    private boolean coHost;
    private boolean inSilentMode;
    private boolean inBOMeeting;
    private boolean boModerator;
    private boolean localLiveStreamPrivilege;
    private ConfAppProtos.CmmAudioStatus audioStatus = new ConfAppProtos.CmmAudioStatus(2, true);
    private ConfAppProtos.CmmVideoStatus videoStatus = new ConfAppProtos.CmmVideoStatus(false, 2);

    public CmmUser(long nodeId, String screenName, long attendeeId) {
        this.nodeId = nodeId;
        this.screenName = screenName;
        this.attendeeId = attendeeId;
    }

    public long getNodeId() {
        return nodeId;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public long getAttendeeID() {
        return attendeeId;
    }

    public boolean isHost() {
        return host;
    }

    public void setLocalLiveStreamPrivilege(boolean privilege) {
        localLiveStreamPrivilege = privilege;
    }

    public void setHost(boolean host) {
        this.host = host;
    }

    public boolean isCoHost() {
        return coHost;
    }

    public void setCoHost(boolean coHost) {
        this.coHost = coHost;
    }

    public boolean isHostCoHost() {
        return host || coHost;
    }

    public boolean inSilentMode() {
        return inSilentMode;
    }

    public void setInSilentMode(boolean inSilentMode) {
        this.inSilentMode = inSilentMode;
    }

    public boolean isInBOMeeting() {
        return inBOMeeting;
    }

    public void setInBOMeeting(boolean inBOMeeting) {
        this.inBOMeeting = inBOMeeting;
    }

    public boolean isBOModerator() {
        return boModerator;
    }

    public boolean hasLocalLiveStreamPrivilege() {
        return localLiveStreamPrivilege || isHostCoHost();
    }

    public ConfAppProtos.CmmAudioStatus getAudioStatusObj() {
        return audioStatus;
    }

    public void setAudioStatus(ConfAppProtos.CmmAudioStatus audioStatus) {
        this.audioStatus = audioStatus;
    }

    public ConfAppProtos.CmmVideoStatus getVideoStatusObj() {
        return videoStatus;
    }

    public void setVideoStatus(ConfAppProtos.CmmVideoStatus videoStatus) {
        this.videoStatus = videoStatus;
    }

    private ConfAppProtos.CmmShareStatus shareStatus = new ConfAppProtos.CmmShareStatus(false);

    public ConfAppProtos.CmmShareStatus getShareStatusObj() {
        return shareStatus;
    }

    public void setShareStatus(ConfAppProtos.CmmShareStatus shareStatus) {
        this.shareStatus = shareStatus;
    }

    private boolean multiStreamUser;

    /** The user is an extra video stream of another participant (a companion camera), not a person. */
    public boolean isMultiStreamUser() {
        return multiStreamUser;
    }

    /** The user's meeting-wide id; the engine derives it from the node id here. */
    public String getUserGUID() {
        return java.util.UUID.nameUUIDFromBytes(Long.toString(nodeId).getBytes(java.nio.charset.StandardCharsets.UTF_8)).toString();
    }

    private boolean rsGateway;
    private boolean szrUser;

    /** The user is the gateway of a recording/streaming service, not a person. */
    public boolean isRSGateway() {
        return rsGateway;
    }

    /** The user is a room system that tells its room's speakers apart (smart room). */
    public boolean isSZRUser() {
        return szrUser;
    }
}
