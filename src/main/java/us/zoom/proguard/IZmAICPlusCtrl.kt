package us.zoom.proguard

/** The AI companion plus bridge of the engine; no caller reads it yet. */
interface IZmAICPlusNative

/** The AI companion plus controller under the name the controls container hands it out by. */
typealias AICPlusCtrl = IZmAICPlusCtrl

/** Hands out the engine's AI companion plus bridge. */
interface IZmAICPlusCtrl {
    fun getAicPlusNative(): IZmAICPlusNative
}
