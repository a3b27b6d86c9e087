package us.zoom.proguard;

/** Receives app-level events from PTUI. */
public interface PtAppEventListener {
    void onDataNetworkStatusChanged(boolean connected);

    void onPTAppCustomEvent(int eventType, long data);

    void onPTAppEvent(int eventType, long status);
}
