package us.zoom.sdk;

/**
 * Asks the user to confirm archiving before the meeting goes on.
 */
public interface IMeetingArchiveConfirmHandler {
    String getArchiveConfirmTip();

    boolean joinWithArchive(boolean startArchive);
}
