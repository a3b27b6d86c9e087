/*
 * Implements the dependency interfaces that other audio, caption, share and main-board code calls
 * back into. Each interface is an inner class that forwards to app-wide singletons such as
 * PtAppBridge, AudioRouteManager, ZmPTApp and VideoBoxApplication. Each API object is built lazily
 * the first time its getter is called, and that getter then keeps returning the same instance. The
 * audio API holds most of the logic: it gates routing changes on the OS version and feature
 * support, checks the Bluetooth permission, and shows or dismisses the held-audio tip in the
 * conference activity. The inner classes have no fields, so all state lives in the singletons they
 * reach.
 */
package com.belrozo.videobox.denpendent

import android.Manifest
import android.content.Context
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import com.belrozo.videobox.VideoBoxApplication
import com.belrozo.videobox.confapp.TipMessageType
import com.belrozo.videobox.conference.ui.ZmConfActivity
import com.belrozo.videobox.mainboard.IMainBoard
import com.belrozo.videobox.mainboard.module.ZmMainBoardFactory
import com.belrozo.videobox.ptapp.ZmPTApp
import com.belrozo.videobox.ptapp.delegate.PTAppDelegation
import com.belrozo.videobox.view.tipsnew.NormalMessageButtonTipNew
import us.zoom.component.blbase.blcore.messenger.messages.platform.IZmPTAwareMessage
import us.zoom.core.model.ZmMainboardType
import us.zoom.libtools.receiver.HeadsetUtil
import us.zoom.libtools.utils.ZmOsUtils
import us.zoom.proguard.AudioDeviceManager
import us.zoom.proguard.AudioFeatureManager
import us.zoom.proguard.AudioRouteManager
import us.zoom.proguard.ConfFlowManager
import us.zoom.proguard.IAudioDependentApi
import us.zoom.proguard.ICloseCaptionDependentApi
import us.zoom.proguard.IMainBoardDependentApi
import us.zoom.proguard.IShareDependentApi
import us.zoom.proguard.IZmMainBoard
import us.zoom.proguard.LanguageUtil
import us.zoom.proguard.OverlayPermissionChecker
import us.zoom.proguard.PhoneUtils
import us.zoom.proguard.PtAppBridge
import us.zoom.proguard.TipMessage
import us.zoom.proguard.ToastUtils
import us.zoom.proguard.Logger2 as ZMLog
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R

/**
 * Biz dependent api provider
 */
class ZmBizDependentProvider {
    companion object {
        const val TAG = "ZmBizDependentProvider"
    }

    inner class AudioDependentApi : IAudioDependentApi {
        /**
         * Forwards the command and its optional payload unchanged to the PtAppBridge singleton.
         */
        override fun sendPtMessage(cmd: Int, message: ByteArray?) {
            PtAppBridge.getInstance().sendMessage(cmd, message)
        }

        override fun dialPhoneNumber(phoneNumber: String) {
            // The number is dialed only when a ZmConfActivity instance is found. Otherwise the
            // call does nothing.
            ZMActivity.getActivity(ZmConfActivity::class.java.name)?.let {
                PhoneUtils.dial(it, phoneNumber)
            }
        }

        override fun disablePhoneAudio() {
            // Sends the enum's ordinal as the command with no payload, through the same bridge
            // path that sendPtMessage uses.
            PtAppBridge.getInstance()
                .sendMessage(IZmPTAwareMessage.ACTION_DISABLE_PHONE_AUDIO.ordinal, null)
        }

        override fun setAudioRouteEnabled(isEnabled: Boolean) {
            // Unless ZmOsUtils.isAtLeastU() holds, the whole call does nothing.
            if (!ZmOsUtils.isAtLeastU()) {
                return
            }
            // If the route manager has no controller, the enabled flag is not applied.
            AudioRouteManager.getInstance(VideoBoxApplication.getNonNullInstance()).controller?.let {
                it.setEnabled(isEnabled)
            }
        }

        override fun switchAudioDevice(deviceType: Int) {
            // Both the OS check and AudioFeatureManager support must pass before any routing is
            // attempted.
            if (!ZmOsUtils.isAtLeastU() || !AudioFeatureManager.getInstance().isSupported) {
                return
            }
            AudioRouteManager.getInstance(VideoBoxApplication.getNonNullInstance()).let { api ->
                // Device types are bit flags; types 4 and 16 share one route.
                when (deviceType) {
                    // Only the listed single values are matched. A combined value such as 3 (1 and
                    // 2 together) falls into the empty else branch and leaves the route unchanged.
                    1 -> api.switchToDevice1()
                    2 -> api.switchToDevice2()
                    4, 16 -> api.switchToDevice4()
                    8 -> api.switchToDevice8()
                    32 -> api.switchToDevice32()
                    else -> {}
                }
            }
        }

        override fun checkBluetoothPermission(context: Context) {
            // All three conditions must hold for anything to happen: ZmOsUtils.isAtLeastS() is
            // true, BLUETOOTH_CONNECT has not been granted, and a headset is reported as
            // connected.
            if (ZmOsUtils.isAtLeastS()
                && !OverlayPermissionChecker.hasPermission(context, Manifest.permission.BLUETOOTH_CONNECT)
                && HeadsetUtil.getInstance().isHeadsetConnected) {
                ZMLog.d(TAG, "checkBluetoothPermission: ")
                // When the context is not a FragmentActivity, only the log line runs, because both
                // the rationale check and the request need an activity.
                if (context is FragmentActivity) {
                    // When no rationale is to be shown, the user is also told by toast. The
                    // permission request always runs.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(context, Manifest.permission.BLUETOOTH_CONNECT)) {
                        ToastUtils.show("${context.getString(R.string.zm_title_unable_access_notifications_516165)}, ${context.getString(R.string.zm_msg_unable_access_notifications_516165)}", Toast.LENGTH_LONG)
                    }
                    OverlayPermissionChecker.requestPermissions(context, arrayOf(Manifest.permission.BLUETOOTH_CONNECT), 1030)
                }
            }
        }

        override fun onCallOffhook() {
            ToastUtils.show(R.string.zm_msg_audio_stopped_by_call_offhook, Toast.LENGTH_LONG)
        }

        override fun onAudioSourceTypeChanged(type: Int) {
            ConfFlowManager.getInstance().onAudioSourceTypeChanged(type)
        }

        override fun showToast(text: String, duration: Int) {
            ToastUtils.show(text, duration)
        }

        override fun isPtAudioReady(): Boolean {
            return PtAppBridge.getInstance().isAudioReady
        }

        override fun disconnectAudio() {
            AudioDeviceManager.getInstance().audioController.disconnect()
        }

        override fun updateCarConnectState() {
            PTAppDelegation.getInstance().updateCarConnectState()
        }

        override fun showHoldingAudioTip(isShow: Boolean) {
            // If no ZmConfActivity instance is found, the tip is neither shown nor hidden.
            ZMActivity.getActivity(ZmConfActivity::class.java.name)?.let { zmActivity ->
                val fragmentManager = zmActivity.supportFragmentManager
                val tipType = TipMessageType.TIP_HOLDING_AUDIO
                // The lookup uses the enum name, which is also the first argument given to the tip
                // builder. An existing tip is found only if it was added under that tag.
                val fragment = fragmentManager.findFragmentByTag(tipType.name)
                if (isShow) {
                    // When a fragment with that tag already exists, showing again creates no
                    // second tip.
                    if (fragment == null) {
                        val tipMessage = TipMessage.Builder(tipType.name, 0)
                            .setMessage(zmActivity.getString(R.string.zm_msg_unhold_meeting_audio_516154))
                            .builder()
                        NormalMessageButtonTipNew.show(zmActivity.supportFragmentManager, tipMessage)
                    }
                } else {
                    // Only a fragment of the expected tip type is dismissed. If the tag is absent
                    // or holds another fragment type, nothing happens.
                    if (fragment is NormalMessageButtonTipNew) {
                        fragment.dismiss()
                    }
                }
            }
        }

        override fun isPtAudioActive(): Boolean {
            return PtAppBridge.getInstance().isAudioActive
        }
    }

    inner class CloseCaptionDependentApi : ICloseCaptionDependentApi {
        override fun enableMeetingManualCaption(enable: Boolean) {
            LanguageUtil.setManualCaptionEnabled(enable)
        }
    }

    inner class ShareDependentApi : IShareDependentApi {
        override fun getGiftUpgradeUrl(): String? {
            return ZmPTApp.getInstance().confApp.giftUpgradeUrl
        }
    }

    inner class MainBoardDependentApi : IMainBoardDependentApi {
        override fun getSdkAuthResult(): Int {
            return ZmPTApp.getInstance().sdkApp.sdkAuthResult
        }

        override fun notifyStabilityServiceCrash() {
            VideoBoxApplication.getNonNullSelfInstance().notifyStabilityServiceCrashInfo()
        }

        /**
         * Construction is left entirely to ZmMainBoardFactory. This class adds no type-based
         * choice of its own.
         */
        override fun createMainBoard(zmMainboardType: ZmMainboardType, mainBoard: IMainBoard): IZmMainBoard {
            return ZmMainBoardFactory.createMainBoard(zmMainboardType, mainBoard)
        }
    }

    /**
     * Uses the default lazy mode, which is synchronized, so concurrent first calls still produce
     * one instance that the getter then reuses.
     */
    private val _audioDependentApi: AudioDependentApi by lazy {
        AudioDependentApi()
    }

    private val _closeCaptionDependentApi: ICloseCaptionDependentApi by lazy {
        CloseCaptionDependentApi()
    }

    private val _mShareDependentApi: ShareDependentApi by lazy {
        ShareDependentApi()
    }

    private val _mainBoardDependentApi: MainBoardDependentApi by lazy {
        MainBoardDependentApi()
    }

    /**
     * Return types differ between the getters: the audio and main-board getters expose the
     * concrete inner classes, while the caption and share getters expose only their interfaces.
     */
    fun getAudioDependentApi(): AudioDependentApi {
        return _audioDependentApi
    }

    fun getCloseCaptionDependentApi(): ICloseCaptionDependentApi {
        return _closeCaptionDependentApi
    }

    fun getShareDependentApi(): IShareDependentApi {
        return _mShareDependentApi
    }

    fun getMainBoardDependentApi(): MainBoardDependentApi {
        return _mainBoardDependentApi
    }
}
