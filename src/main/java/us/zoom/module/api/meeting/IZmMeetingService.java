package us.zoom.module.api.meeting;

/** The meeting module's service, looked up by the in-meeting apps. */
public interface IZmMeetingService {
    /**
     * Starts downloading url into dir/name (zmk authorises the download); returns the request id,
     * or "" when the download could not be started.
     */
    String doDownloadDocumentByUrl(String url, String dir, String name, String zmk);

    /** Brings the meeting screen back to front from activity; nothing outside a meeting. */
    void returnToConf(android.app.Activity activity);

    /** A room system is paired with this client. */
    boolean isPairedZR();

    /** The number of the meeting this client is in; "" outside a meeting. */
    String getMeetingNo();

    /** The number of the meeting the paired room system is in; "" when none. */
    String getZrMeetingNo();

    /** Opens app appId on the paired room system (containerType: 1 in the meeting). */
    void openZoomAppOnZR(String appId, String appName, int containerType, String extra);

    /** Remembers that app appId is to be opened in the meeting about to start. */
    void writeZappOpenedInfo(String appId, String appName);

    /** Starts a meeting from activity with app appId opened in it. */
    void startMeetingForZapp(android.app.Activity activity, String appId);
}
