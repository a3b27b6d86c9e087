package us.zoom.sdk;

import java.util.List;

/**
 * One breakout room.
 */
public interface IBOMeeting {
    String getBoName();

    /**
     * Breakout-room ids of the users assigned to this room.
     */
    List<String> getBoUserList();
}
