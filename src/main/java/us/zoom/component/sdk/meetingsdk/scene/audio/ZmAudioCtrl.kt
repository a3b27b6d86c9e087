/*
 * Exposes one audio session native object through IZmAudioCtrl. It is built on the first
 * getAudioSessionNative call, and the same instance is returned on every later call.
 */
package us.zoom.component.sdk.meetingsdk.scene.audio

import android.content.Context

import kotlinx.coroutines.CoroutineScope

import us.zoom.component.sdk.meetingsdk.jni.audio.ZmAudioSessionNative
import us.zoom.proguard.IZmAudioCtrl
import us.zoom.proguard.IZmAudioSessionNative

class ZmAudioCtrl(
    private val appContext: Context,
    private val mainScope: CoroutineScope
) : IZmAudioCtrl {

    /**
     * Synchronized lazy delegate, so concurrent first access still yields one instance.
     */
    private val audioSessionNative by lazy {
        ZmAudioSessionNative()
    }

    override fun getAudioSessionNative(): IZmAudioSessionNative {
        return audioSessionNative
    }

    companion object {
        private const val logTag = "ZmAudioCtrl"
    }
}
