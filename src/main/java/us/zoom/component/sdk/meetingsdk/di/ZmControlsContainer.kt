/*
 * Builds the meeting SDK's ten scene controllers on demand and returns each through the
 * ControlsContainer interface. All of them receive the same application Context and coroutine
 * scope given to the constructor, so their work runs in one shared scope. A controller is
 * constructed on the first call to its getter, and that same instance is returned afterwards. A
 * controller whose getter is never called is never constructed.
 */
package us.zoom.component.sdk.meetingsdk.di

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import us.zoom.component.sdk.meetingsdk.scene.aicplus.ZmAICPlusCtrl
import us.zoom.component.sdk.meetingsdk.scene.audio.ZmAudioCtrl
import us.zoom.component.sdk.meetingsdk.scene.meeting.ZmConfInstCtrl
import us.zoom.component.sdk.meetingsdk.scene.nvf.ZmNVFCtrl
import us.zoom.component.sdk.meetingsdk.scene.render.ZmRenderCtrl
import us.zoom.component.sdk.meetingsdk.scene.share.ZmShareCtrl
import us.zoom.component.sdk.meetingsdk.scene.uiManagement.ZmNativeUICtrl
import us.zoom.component.sdk.meetingsdk.scene.universalui.ZmUniversalUICtrl
import us.zoom.component.sdk.meetingsdk.scene.user.ZmUserCtrl
import us.zoom.component.sdk.meetingsdk.scene.video.ZmVideoCtrl
import us.zoom.proguard.AICPlusCtrl
import us.zoom.proguard.AudioCtrl
import us.zoom.proguard.ConfInstCtrl
import us.zoom.proguard.ControlsContainer
import us.zoom.proguard.NVFCtrl
import us.zoom.proguard.NativeUICtrl
import us.zoom.proguard.RenderCtrl
import us.zoom.proguard.ShareCtrl
import us.zoom.proguard.UniversalUICtrl
import us.zoom.proguard.UserCtrl
import us.zoom.proguard.VideoCtrl

/**
 * appCtx and mainScope are only captured by the lazy initializers below, and are read when a
 * controller is first built.
 */
internal class ZmControlsContainer(
    appCtx: Context,
    mainScope: CoroutineScope
) : ControlsContainer {
    companion object {
        private const val TAG = "ZmControlsContainer"
    }

    /**
     * Kotlin's default lazy mode is synchronized, so threads racing on the same getter still get a
     * single controller.
     */
    private val confInstCtrl = lazy { ZmConfInstCtrl(appCtx, mainScope) }
    private val renderCtrl = lazy { ZmRenderCtrl(appCtx, mainScope) }
    private val aicPlusCtrl = lazy { ZmAICPlusCtrl(appCtx, mainScope) }
    private val audioCtrl = lazy { ZmAudioCtrl(appCtx, mainScope) }
    private val shareCtrl = lazy {
        ZmShareCtrl(appCtx, mainScope)
    }
    private val videoCtrl = lazy { ZmVideoCtrl(appCtx, mainScope) }
    private val userCtrl = lazy { ZmUserCtrl(appCtx, mainScope) }
    private val nvfCtrl = lazy { ZmNVFCtrl(appCtx, mainScope) }
    private val nativeUICtrl = lazy { ZmNativeUICtrl(appCtx, mainScope) }
    private val universalUICtrl = lazy { ZmUniversalUICtrl(appCtx, mainScope) }

    /**
     * Returns ZmConfInstCtrl typed as ConfInstCtrl, so callers see only the interface methods.
     */
    override fun getConfInstCtrl(): ConfInstCtrl {
        return confInstCtrl.value
    }

    override fun getRenderCtrl(): RenderCtrl {
        return renderCtrl.value
    }

    override fun getUniversalUICtrl(): UniversalUICtrl {
        return universalUICtrl.value
    }

    override fun getNvfCtrl(): NVFCtrl {
        return nvfCtrl.value
    }

    override fun getShareCtrl(): ShareCtrl {
        return shareCtrl.value
    }

    override fun getNativeUICtrl(): NativeUICtrl {
        return nativeUICtrl.value
    }

    override fun getVideoCtrl(): VideoCtrl {
        return videoCtrl.value
    }

    override fun getAicPlusCtrl(): AICPlusCtrl {
        return aicPlusCtrl.value
    }

    override fun getUserCtrl(): UserCtrl {
        return userCtrl.value
    }

    /**
     * Like the other getters, this one touches only its own lazy, so the audio controller can be
     * built before, or without, any other controller.
     */
    override fun getAudioCtrl(): AudioCtrl {
        return audioCtrl.value
    }

}
