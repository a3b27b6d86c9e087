package us.zoom.proguard;

/**
 * Told about the share unit of a video view: created, moved, resized and destroyed.
 */
public interface ShareUnitCallback {
    void onShareUnitCreated(long shareSourceId);

    void onUpdateUnitShare(SessionParams displayArea, long unitId);

    void onShareUnitDestoryed();

    void onShareUserReceivingStatus(long shareSourceId);

    void onShareSourceDataSizeChanged(int width, int height);

    void onDestAreaChangedChanged(float left, float top, float width, float height);
}
