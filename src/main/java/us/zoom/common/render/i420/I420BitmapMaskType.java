package us.zoom.common.render.i420;

/** Shape of the mask drawn over a video. */
public enum I420BitmapMaskType {
    OVAL
}
