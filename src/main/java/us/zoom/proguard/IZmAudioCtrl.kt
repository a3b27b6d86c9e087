package us.zoom.proguard

/** The audio session bridge of the engine; no caller reads it yet. */
interface IZmAudioSessionNative

/** The audio controller under the name the controls container hands it out by. */
typealias AudioCtrl = IZmAudioCtrl

/** Hands out the engine's audio session bridge. */
interface IZmAudioCtrl {
    fun getAudioSessionNative(): IZmAudioSessionNative
}
