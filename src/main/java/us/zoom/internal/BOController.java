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
}
