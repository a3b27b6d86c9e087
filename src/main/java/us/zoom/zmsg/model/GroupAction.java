package us.zoom.zmsg.model;

/** A change to a chat group (channel): its action type and whether the current user is among the buddies it names. */
public class GroupAction {
    private final int actionType;
    private final boolean meInBuddies;

    public GroupAction(int actionType, boolean meInBuddies) {
        this(actionType, null, null, false, meInBuddies, null, null);
    }

    private final String groupName;
    private final String[] buddyNames;
    private final boolean meOperator;
    private final String reqId;
    private final us.zoom.proguard.MessageItemData messengerInst;
    private long totalBuddyCount;
    private String actionOwnerId;
    private String groupId;
    private String[] buddyJids = new String[0];
    private boolean channel;

    /**
     * A change told by the messenger: the group's new name (for a rename), the names of the buddies it names,
     * whether the current user did it, whether the current user is among those buddies, the request it answers,
     * and the messenger instance it came from.
     */
    public GroupAction(int actionType, String groupName, String[] buddyNames, boolean meOperator, boolean meInBuddies,
                       String reqId, us.zoom.proguard.MessageItemData messengerInst) {
        this.actionType = actionType;
        this.groupName = groupName;
        this.buddyNames = buddyNames == null ? new String[0] : buddyNames.clone();
        this.meOperator = meOperator;
        this.meInBuddies = meInBuddies;
        this.reqId = reqId;
        this.messengerInst = messengerInst;
    }

    public String[] getBuddyNames() {
        return buddyNames.clone();
    }

    public boolean isMeOperator() {
        return meOperator;
    }

    public long getTotalBuddyCount() {
        return totalBuddyCount;
    }

    public void setTotalBuddyCount(long totalBuddyCount) {
        this.totalBuddyCount = totalBuddyCount;
    }

    public String getActionOwnerId() {
        return actionOwnerId;
    }

    public void setActionOwnerId(String actionOwnerId) {
        this.actionOwnerId = actionOwnerId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String[] getBuddyJids() {
        return buddyJids.clone();
    }

    public void setBuddyJids(String[] buddyJids) {
        this.buddyJids = buddyJids == null ? new String[0] : buddyJids.clone();
    }

    public boolean isChannel() {
        return channel;
    }

    public void setChannel(boolean channel) {
        this.channel = channel;
    }

    /** The action as the body of the system message the messenger stores for it (JSON). */
    public static String serializeToString(GroupAction action) {
        if (action == null) {
            return null;
        }
        try {
            org.json.JSONObject json = new org.json.JSONObject()
                    .put("actionType", action.actionType)
                    .put("groupId", action.groupId)
                    .put("groupName", action.groupName)
                    .put("actionOwnerId", action.actionOwnerId)
                    .put("buddyNames", new org.json.JSONArray(java.util.Arrays.asList(action.buddyNames)))
                    .put("buddyJids", new org.json.JSONArray(java.util.Arrays.asList(action.buddyJids)))
                    .put("meOperator", action.meOperator)
                    .put("meInBuddies", action.meInBuddies)
                    .put("totalBuddyCount", action.totalBuddyCount)
                    .put("channel", action.channel)
                    .put("reqId", action.reqId);
            return json.toString();
        } catch (org.json.JSONException e) {
            return null;
        }
    }

    public int getActionType() {
        return actionType;
    }

    public boolean isMeInBuddies() {
        return meInBuddies;
    }
}
