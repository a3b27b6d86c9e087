/*
 * Drawing of shared content for a conference instance, done by the native engine.
 * createRendererInfo returns a long handle that every per-renderer call takes with the instance.
 * Those calls create, resize, mask, layer pictures on, recolour and tear down that renderer. Only
 * the two mask-cache calls take neither an instance nor a handle.
 */
package us.zoom.proguard;

/** Rendering of a shared screen in a conference instance, done by the native engine. */
public interface ShareRenderer {
    long createRendererInfo(ConfInstInfo inst, boolean top, boolean mirror, int posx, int posy, int width, int height, int secondarywidth, int secondaryheight, int envAspectMode, int remoteHRes);

    boolean updateRendererInfo(ConfInstInfo inst, long rendererInfoBytes, int posx, int posy, int width, int height, int secondarywidth, int secondaryheight, int remoteHRes);

    boolean destroyRenderer(ConfInstInfo inst, long rendererInfoBytes);

    void clearRenderer(ConfInstInfo inst, long rendererInfoBytes);

    boolean destroyRendererInfo(ConfInstInfo inst, long rendererInfoBytes);

    boolean prepareRenderer(ConfInstInfo inst, long rendererInfoBytes);

    void glViewSizeChanged(ConfInstInfo inst, long rendererInfoBytes, int width, int height);

    /**
     * The mask cache is keyed by maskId alone, not by instance or renderer. setVideoMask then
     * names a mask by the same id.
     */
    boolean saveVideoMaskCached(int maskId, int w, int h, int[] pix);

    boolean isVideoMaskCached(int maskId);

    boolean setVideoMask(ConfInstInfo inst, long rendererInfoBytes, int maskType, int maskId);

    boolean clearVideoMask(ConfInstInfo inst, long rendererInfoBytes);

    boolean setAspectMode(ConfInstInfo inst, long rendererInfoBytes, int aspectMode);

    /**
     * Returns a long, while removePic and movePic take the picture as an int.
     */
    long addPic(ConfInstInfo inst, long rendererInfoBytes, int src, int[] mcr, int srcx, int srcy, int srcw, int srch, int dstx, int dsty, int dstw, int dsth, int easpectMode, boolean renderImmediately);

    boolean insertUnder(ConfInstInfo inst, long rendererInfoBytes, int src_component_id);

    boolean removePic(ConfInstInfo inst, long rendererInfoBytes, int pic, int annoid);

    boolean movePic(ConfInstInfo inst, long rendererInfoBytes, int pic, int dstx, int dsty, int dstw, int dsth);

    void setRendererBackgroundColor(ConfInstInfo inst, long rendererInfoBytes, int color);

    boolean setRemoveRendererBackground(ConfInstInfo inst, long rendererInfoBytes, boolean isRemoveBackGroundOnSmallModeForShare);

    boolean bringToTop(ConfInstInfo inst, long rendererInfoBytes);

    void clearRendererRes(ConfInstInfo inst, long rendererInfoBytes);
}
