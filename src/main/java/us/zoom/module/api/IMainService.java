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

    /** listener is told of in-app subscription changes until removed. */
    void addInAppSubscriptionListener(us.zoom.proguard.InAppSubscriptionListener listener);

    void removeInAppSubscriptionListener(us.zoom.proguard.InAppSubscriptionListener listener);

    /** Shows, hides or removes a fragment page of the main screen (the events lobby and hub pages). */
    void sinkNavigateFragmentPage(us.zoom.proguard.FragmentPage page);

    /** Whether the main screen draws its own status bar (false while an events page draws it). */
    void sinkRenderStatusBar(boolean rendered);

    /** The result of the QR-code scanner that an events page opened. */
    void sinkHandleZoomEventQRCodeResult(androidx.fragment.app.Fragment fragment, android.content.Intent data);

    /** Whether the page was opened from the settings entry named key. */
    boolean queryIsLaunchFromSettingsByKey(String key);

    /** The events lobby came back (shown or returned to): the main screen refreshes what it shows from the lobby's context. */
    void sinkRefreshByLobbyContext();

    /** Shows (show) or clears the chat notification of the session with that id. */
    void showMessageNotificationMM(boolean show, String sessionId);

    /** The AI companion (plus) is on for the signed-in account. */
    boolean isAICompanionPlusEnabled();
}
