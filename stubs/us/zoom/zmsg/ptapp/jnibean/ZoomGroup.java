// Stand-in for the native messenger's group (a group chat or a channel): its id, name and whether it is a channel.
package us.zoom.zmsg.ptapp.jnibean;

public class ZoomGroup {
    private final String groupId;
    private final String groupName;
    private final boolean room;

    public ZoomGroup(String groupId, String groupName, boolean room) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.room = room;
    }

    public String getGroupID() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    /** A channel (room), as opposed to a group chat. */
    public boolean isRoom() {
        return room;
    }
}
