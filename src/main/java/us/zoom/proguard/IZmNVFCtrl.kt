package us.zoom.proguard

/** The NVF manager bridge under the name the NVF controller hands it out by. */
typealias IZmNVFNative = NVFMgr

/** The NVF controller under the name the controls container hands it out by. */
typealias NVFCtrl = IZmNVFCtrl

/** Hands out the engine's NVF manager bridge. */
interface IZmNVFCtrl {
    fun getNvfNative(): IZmNVFNative
}
