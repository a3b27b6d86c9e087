package us.zoom.proguard;

/** Told when the web app's UI is dismissed. */
public interface ZappUiListener {
    void onDismiss();
}
