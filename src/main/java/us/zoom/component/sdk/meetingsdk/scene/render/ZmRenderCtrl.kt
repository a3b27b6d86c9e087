/*
 * Holds the video and share render native objects behind IZmRenderCtrl. Each one is created lazily
 * and on its own, so calling only getVideoRenderNative never builds the share renderer. Repeated
 * calls return the instance that was built first.
 */
package us.zoom.component.sdk.meetingsdk.scene.render

import android.content.Context

import kotlinx.coroutines.CoroutineScope

import us.zoom.component.sdk.meetingsdk.jni.render.ZmShareRenderNative
import us.zoom.component.sdk.meetingsdk.jni.render.ZmVideoRenderNative
import us.zoom.proguard.IZmRenderCtrl
import us.zoom.proguard.IZmShareRenderNative
import us.zoom.proguard.IZmVideoRenderNative

class ZmRenderCtrl(
    private val appContext: Context,
    private val mainScope: CoroutineScope
) : IZmRenderCtrl {

    /**
     * Synchronized lazy, so concurrent first calls still yield one instance.
     */
    private val videoRenderNative by lazy {
        ZmVideoRenderNative()
    }
    
    /**
     * This delegate is separate from videoRenderNative, so accessing one does not build the other.
     */
    private val shareRenderNative by lazy {
        ZmShareRenderNative()
    }

    override fun getVideoRenderNative(): IZmVideoRenderNative {
        return videoRenderNative
    }

    override fun getShareRenderNative(): IZmShareRenderNative {
        return shareRenderNative
    }
    
    companion object {
        private const val logTag = "ZmRenderCtrl"
    }
}
