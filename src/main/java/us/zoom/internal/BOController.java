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
}
