/*
 * Holds the app-side hooks that native code reaches through a ZappCommonSink; unless overridden,
 * they add no headers, refuse navigation and ignore notifications. When constructed with a
 * lifecycle owner, it watches that owner and calls destroy on ON_DESTROY, which tears down the
 * sink's native side and stops observing.
 */
package us.zoom.zapp.common.jni

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

open class ZappCommonCallback(lifecycleOwner: LifecycleOwner?) {

    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * Written by assignSink, which each new ZappCommonSink calls from its init, so this always
     * points at the latest sink built for this callback.
     */
    var sink: ZappCommonSink? = null

    open fun getExtraRequestHeaders(unifyWebviewId: String): Map<String, String> = mapOf()
    open fun allowNavigate(unifyWebViewId: String, url: String): Boolean = false

    open fun notifyOpenApp(unifyWebViewId: String, openAppResult: ByteArray) {}

    open fun notifyProductTokenExpired(appIndex: Int) {}
    open fun notifyChatAppStatusChange(appId: String, appIndex: Int) {}
    open fun notifyCheckHasSound(unifyWebViewId: String, hasSound: Boolean) {}

    fun assignSink(sink: ZappCommonSink) {
        this.sink = sink
    }

    // Destroys this callback when its own lifecycle owner is destroyed
    private val destroyObserver: LifecycleEventObserver = LifecycleEventObserver { source, event ->
        if (source == lifecycleOwner && event == Lifecycle.Event.ON_DESTROY) {
            destroy()
        }
    }

    init {
        this.lifecycleOwner = lifecycleOwner

        // With a null owner nothing observes the lifecycle, so destroy must be called by hand.
        lifecycleOwner?.lifecycle?.addObserver(destroyObserver)
    }

    /**
     * Clearing the owner makes the observer's source check fail for any later event.
     */
    open fun destroy() {
        sink?.destroy()
        lifecycleOwner?.lifecycle?.removeObserver(destroyObserver)
        lifecycleOwner = null
    }
}
