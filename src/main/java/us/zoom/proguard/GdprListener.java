package us.zoom.proguard;

/** Receives the server's privacy (GDPR) requests: sign the user out, or show the privacy dialog. */
public interface GdprListener {
    void NotifyUIToLogOut();

    void OnShowPrivacyDialog(String title, String url);
}
