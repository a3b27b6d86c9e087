package us.zoom.sdk;

/**
 * One share of the meeting that this user can show in a video view.
 */
public interface IShareAction {
    long getSharingID();

    /** The name of the user who shares, or null when unknown. */
    String getSharingUserName();

    MobileRTCSDKError setEvent(IShareActionEvent event);

    /** Shows the share in the view, replacing what the view showed. */
    MobileRTCSDKError subscribe(MobileRTCVideoView view, MobileRTCRenderInfo renderInfo);

    MobileRTCSDKError unSubscribe(MobileRTCVideoView view);
}
