package us.zoom.sdk;

/**
 * Where and how a video unit is drawn in a MobileRTCVideoView: its rectangle in percent of the
 * view (values past 100 are clipped to the view).
 */
public class MobileRTCVideoUnitRenderInfo {
    public int xPercent;
    public int yPercent;
    public int widthPercent;
    public int heightPercent;
    public int aspect_mode;
    public boolean is_username_visible = true;
    public boolean enableGalleryMode;

    public MobileRTCVideoUnitRenderInfo(int xPercent, int yPercent, int widthPercent, int heightPercent) {
        this.xPercent = xPercent;
        this.yPercent = yPercent;
        this.widthPercent = widthPercent;
        this.heightPercent = heightPercent;
    }
}
