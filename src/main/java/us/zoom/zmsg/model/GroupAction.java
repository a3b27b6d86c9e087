package us.zoom.zmsg.model;

/** A change to a chat group (channel): its action type and whether the current user is among the buddies it names. */
public class GroupAction {
    private final int actionType;
    private final boolean meInBuddies;

    public GroupAction(int actionType, boolean meInBuddies) {
        this.actionType = actionType;
        this.meInBuddies = meInBuddies;
    }

    public int getActionType() {
        return actionType;
    }

    public boolean isMeInBuddies() {
        return meInBuddies;
    }
}
