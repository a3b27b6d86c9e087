package us.zoom.proguard;

/** Told how sharing a docs file to a chat ended: result 1 with the chosen chat's path, 0 when nothing was chosen. */
public interface ShareDocsFileCallback {
    void onShareResult(int result, String[] paths, String error);
}
