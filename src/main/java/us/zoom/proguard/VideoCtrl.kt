package us.zoom.proguard

/** Hands out the engine's video session bridge. */
interface VideoCtrl {
    fun getVideoSessionNative(): VideoSessionNativeApi
}
