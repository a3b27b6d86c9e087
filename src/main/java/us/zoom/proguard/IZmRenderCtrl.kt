package us.zoom.proguard

/** The video renderer bridge under the name the render controller hands it out by. */
typealias IZmVideoRenderNative = VideoRenderer

/** The share renderer bridge under the name the render controller hands it out by. */
typealias IZmShareRenderNative = ShareRenderer

/** The render controller under the name the controls container hands it out by. */
typealias RenderCtrl = IZmRenderCtrl

/** Hands out the engine's video and share renderer bridges. */
interface IZmRenderCtrl {
    fun getVideoRenderNative(): IZmVideoRenderNative
    fun getShareRenderNative(): IZmShareRenderNative
}
