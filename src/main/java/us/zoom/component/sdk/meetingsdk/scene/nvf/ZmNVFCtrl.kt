/*
 * Gives IZmNVFCtrl callers one ZmNVFNative object. It is created on the first getNvfNative call
 * through a synchronized lazy delegate and returned unchanged on every later call.
 */
package us.zoom.component.sdk.meetingsdk.scene.nvf

import android.content.Context

import kotlinx.coroutines.CoroutineScope

import us.zoom.component.sdk.meetingsdk.jni.nvf.ZmNVFNative
import us.zoom.proguard.IZmNVFCtrl
import us.zoom.proguard.IZmNVFNative

class ZmNVFCtrl(
    private val appContext: Context,
    private val mainScope: CoroutineScope
) : IZmNVFCtrl {

    private val nvfNative by lazy {
        ZmNVFNative()
    }

    override fun getNvfNative(): IZmNVFNative {
        return nvfNative
    }

    companion object {
        private const val logTag = "ZmNVFCtrl"
    }
}
