package us.zoom.proguard

/** Hands out the engine's UI information bridge. */
interface NativeUICtrl {
    val ui: NativeUI
}
