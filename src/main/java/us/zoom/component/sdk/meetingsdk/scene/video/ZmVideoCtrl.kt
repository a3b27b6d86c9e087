/*
 * Implements VideoCtrl by exposing one native video session wrapper, created lazily on the first
 * getVideoSessionNative call and returned again on each later call; the context and scope are
 * stored but not read here.
 */
package us.zoom.component.sdk.meetingsdk.scene.video

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import us.zoom.component.sdk.meetingsdk.jni.video.ZmVideoSessionNative
import us.zoom.proguard.VideoCtrl
import us.zoom.proguard.VideoSessionNativeApi

internal class ZmVideoCtrl(
    private val appCtx: Context,
    private val mainScope: CoroutineScope,
) : VideoCtrl {
    companion object {
        private const val TAG = "ZmVideoCtrl"
    }

    private val videoSessionNative by lazy { ZmVideoSessionNative() }

    override fun getVideoSessionNative(): VideoSessionNativeApi = videoSessionNative
}
