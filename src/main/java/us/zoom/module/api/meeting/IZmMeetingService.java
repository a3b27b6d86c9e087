package us.zoom.module.api.meeting;

/** The meeting module's service, looked up by the in-meeting apps. */
public interface IZmMeetingService {
    /**
     * Starts downloading url into dir/name (zmk authorises the download); returns the request id,
     * or "" when the download could not be started.
     */
    String doDownloadDocumentByUrl(String url, String dir, String name, String zmk);
}
