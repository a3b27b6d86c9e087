package us.zoom.proguard;

/** The options of the chat a screen serves (team chat or meeting chat). */
public class ChatOption {
    private volatile boolean alertEnabled;

    /** Whether threads lists of this chat show the alert about its limited options. */
    public boolean isAlertEnabled() {
        return alertEnabled;
    }

    public void setAlertEnabled(boolean alertEnabled) {
        this.alertEnabled = alertEnabled;
    }
}
