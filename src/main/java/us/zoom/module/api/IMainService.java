package us.zoom.module.api;

/**
 * The main (home) module's service, looked up by the other modules.
 */
public interface IMainService {
    /** Remembers the telemetry session id of the meeting being joined. */
    void setJoinMeetingSessionId(String sessionId);

    /** A user is signed in to the client. */
    boolean isUserLogin();

    /** Opens the client's sign-in page with the parameters a web page sent. */
    void sinkJumpToClientSignInPage(us.zoom.module.data.model.ZmLoginCustomiedModel.SignInParams params);

    /** The guest access token of the events (OTP) guest sign-in; "" when none. */
    String sinkZEGetOtpGuestAccessToken();

    /** The URL of the events guest sign-in page (loginEnabled: the page offers signing in); "" when none. */
    String sinkZEGetZEGuestLoginUrl(boolean loginEnabled);

    /** The client id sent to web pages (ZM-CID). */
    String getCid();

    /** The device id sent to web pages (ZM-DID). */
    String getDid();

    /** Opens a preview of the local file at path. */
    void execPreviewFile(String path);

    /**
     * Opens the QR-code scanner for fragment; the result comes back to it with requestCode. When
     * the camera permission is missing it is asked for with permissionRequestCode.
     */
    void sinkShowQRCode(androidx.fragment.app.Fragment fragment, int requestCode, boolean fromSettings,
                        int permissionRequestCode);
}
