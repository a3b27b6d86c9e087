package us.zoom.common;

/** One recipient of the meeting chat: a user, or a group such as everyone (node 0) or the waiting room (node 2). */
public class ConfChatAttendeeItem {
    public final String name;
    public final String jid;
    public final long nodeID;
    public final String guid;
    public final int role;
    public final boolean isSilentMode;

    public ConfChatAttendeeItem(String name, String jid, long nodeID, String guid, int role, boolean isSilentMode) {
        this.name = name;
        this.jid = jid;
        this.nodeID = nodeID;
        this.guid = guid;
        this.role = role;
        this.isSilentMode = isSilentMode;
    }

    @Override
    public String toString() {
        return name;
    }
}
