/*
 * Production studio state: whether it is supported and started, its user id, and listener
 * registration.
 */
package us.zoom.sdk;

/**
 * Production studio of the current meeting.
 */
public interface InMeetingProductionStudioController {
    long getPSUserID();

    boolean isPSModeStarted();

    boolean isSupportPSMode();

    void addListener(ProductionStudioCtrlListener listener);

    void removeListener(ProductionStudioCtrlListener listener);
}
