package us.zoom.sdk;

import java.util.List;

/**
 * Read access to the breakout rooms and their users.
 */
public interface IBOData {
    List<String> getBOMeetingIDList();

    IBOMeeting getBOMeetingByID(String boId);

    String getBOUserName(String userId);
}
