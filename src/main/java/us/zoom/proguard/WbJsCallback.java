package us.zoom.proguard;

/** What the whiteboard page's script asks of the app (through JsBridge). */
public interface WbJsCallback {
    void onZrMessage(String type, String data);

    void onDashboardLoaded();

    void onWebCanvasLoaded();

    void openLink(String type, String link);

    void sendDocInfo(String docId, String name, long role);

    void onRecvJsMessage(String cmd);

    /** 1 when the app's side is ready for the page's messages, 0 when not. */
    int initJs();

    void getZRInfo();
}
