package us.zoom.internal.impl;

/**
 * The last network scores reported for one meeting component, sending (uplink) and receiving
 * (downlink); -1 until a score is reported.
 */
class NetworkStatus {
    int uplinkScore = -1;
    int downlinkScore = -1;

    void reset() {
        uplinkScore = -1;
        downlinkScore = -1;
    }
}
