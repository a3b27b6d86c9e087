package us.zoom.module.api.meeting;

/** The meeting module's service, looked up by the in-meeting apps. */
public interface IZmMeetingService {
    /**
     * Starts downloading url into dir/name (zmk authorises the download); returns the request id,
     * or "" when the download could not be started.
     */
    String doDownloadDocumentByUrl(String url, String dir, String name, String zmk);

    /** Brings the meeting screen back to front from activity; nothing outside a meeting. */
    default void returnToConf(android.app.Activity activity) {
        if (activity == null || !com.belrozo.videobox.ptapp.ZmPTApp.getInstance().getConfApp().isInMeeting()) {
            return;
        }
        android.content.Intent intent = new android.content.Intent(activity, com.belrozo.videobox.conference.ui.ZmConfActivity.class);
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivity(intent);
    }
}
