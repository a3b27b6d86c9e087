/*
 * Implements NativeUICtrl by exposing a single ZmUINative, created on the first read of ui and
 * reused for this controller's lifetime.
 */
package us.zoom.component.sdk.meetingsdk.scene.uiManagement

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import us.zoom.component.sdk.meetingsdk.jni.uiManagement.ZmUINative
import us.zoom.proguard.NativeUI
import us.zoom.proguard.NativeUICtrl

class ZmNativeUICtrl(
    private val appContext: Context,
    private val mainScope: CoroutineScope,
) : NativeUICtrl {

    companion object {
        private const val TAG = "ZmNativeUICtrl"
    }

    private val uiNative = lazy {
        ZmUINative()
    }

    /**
     * Returns the same instance on every read.
     */
    override val ui: NativeUI
        get() = uiNative.value
}
