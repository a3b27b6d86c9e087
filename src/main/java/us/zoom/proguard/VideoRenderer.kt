/*
 * Declares the native video rendering calls, each scoped by a conference instance.
 * createRendererInfo returns a Long of the same kind the other calls take as rendererInfo, and
 * pictures are added to, moved in and removed from that renderer. The two mask-cache calls take
 * neither an instance nor a handle.
 */
package us.zoom.proguard

/** The engine's video renderer: renderer handles drawn inside one conference instance. */
interface VideoRenderer {
    /**
     * Returns a renderer handle as a Long. updateRendererInfo later takes the same placement and
     * size values, but without the top, mirror and aspect-mode arguments.
     */
    fun createRendererInfo(
        confInstInfo: ConfInstInfo, top: Boolean, mirror: Boolean, posx: Int, posy: Int, width: Int, height: Int,
        secondaryWidth: Int, secondaryHeight: Int, envAspectMode: Int, remoteHRes: Int
    ): Long

    fun updateRendererInfo(
        confInstInfo: ConfInstInfo, rendererInfo: Long, posx: Int, posy: Int, width: Int, height: Int,
        secondaryWidth: Int, secondaryHeight: Int, remoteHRes: Int
    ): Boolean

    fun destroyRenderer(confInstInfo: ConfInstInfo, rendererInfo: Long): Boolean
    fun clearRenderer(confInstInfo: ConfInstInfo, rendererInfo: Long)
    fun destroyRendererInfo(confInstInfo: ConfInstInfo, rendererInfo: Long): Boolean
    fun prepareRenderer(confInstInfo: ConfInstInfo, rendererInfo: Long): Boolean
    fun glViewSizeChanged(confInstInfo: ConfInstInfo, rendererInfo: Long, width: Int, height: Int)
    /**
     * The cache is keyed by maskId alone, and setVideoMask takes the same kind of maskId together
     * with a mask type.
     */
    fun saveVideoMaskCached(maskId: Int, width: Int, height: Int, pixels: IntArray): Boolean
    fun isVideoMaskCached(maskId: Int): Boolean
    fun setVideoMask(confInstInfo: ConfInstInfo, rendererInfo: Long, maskType: Int, maskId: Int): Boolean
    fun clearVideoMask(confInstInfo: ConfInstInfo, rendererInfo: Long): Boolean
    fun setAspectMode(confInstInfo: ConfInstInfo, rendererInfo: Long, aspectMode: Int): Boolean

    /**
     * Takes a source rectangle and a destination rectangle and returns a Long, while removePic and
     * movePic name their picture by an Int.
     */
    fun addPic(
        confInstInfo: ConfInstInfo, rendererInfo: Long, src: Int, mcr: IntArray, srcX: Int, srcY: Int, srcW: Int, srcH: Int,
        dstX: Int, dstY: Int, dstW: Int, dstH: Int, aspectMode: Int, renderImmediately: Boolean
    ): Long

    fun insertUnder(confInstInfo: ConfInstInfo, rendererInfo: Long, componentId: Int): Boolean
    fun removePic(confInstInfo: ConfInstInfo, rendererInfo: Long, pic: Int, annoId: Int): Boolean
    fun movePic(confInstInfo: ConfInstInfo, rendererInfo: Long, pic: Int, dstX: Int, dstY: Int, dstW: Int, dstH: Int): Boolean
    fun setRendererBackgroundColor(confInstInfo: ConfInstInfo, rendererInfo: Long, color: Int)
    fun setRemoveRendererBackground(confInstInfo: ConfInstInfo, rendererInfo: Long, removeBackground: Boolean): Boolean
    fun bringToTop(confInstInfo: ConfInstInfo, rendererInfo: Long): Boolean
    fun clearRendererRes(confInstInfo: ConfInstInfo, rendererInfo: Long)
}
