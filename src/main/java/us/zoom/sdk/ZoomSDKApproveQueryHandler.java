package us.zoom.sdk;

/** A participant's request to start the AI companion query, for the host to answer. */
public interface ZoomSDKApproveQueryHandler {
    long getSenderUserID();

    String getSenderName();

    MobileRTCSDKError approve();

    MobileRTCSDKError decline();
}
