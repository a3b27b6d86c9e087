/*
 * Hands out a single native AICPlus object for the IZmAICPlusCtrl contract. The object is built on
 * the first getAicPlusNative call and reused on every later call.
 */
package us.zoom.component.sdk.meetingsdk.scene.aicplus

import android.content.Context

import kotlinx.coroutines.CoroutineScope

import us.zoom.component.sdk.meetingsdk.jni.aicplus.ZmAICPlusNative
import us.zoom.proguard.IZmAICPlusCtrl
import us.zoom.proguard.IZmAICPlusNative

class ZmAICPlusCtrl(
    private val appContext: Context,
    private val mainScope: CoroutineScope
) : IZmAICPlusCtrl {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build only one
     * ZmAICPlusNative.
     */
    private val aicPlusNative by lazy {
        ZmAICPlusNative()
    }

    override fun getAicPlusNative(): IZmAICPlusNative {
        return aicPlusNative
    }

    companion object {
        private const val logTag = "IZmAICPlusCtrl"
    }
}
