/*
 * Backs the video effects home page with StateFlows for camera state, supported features and
 * settings, the selected tab, settings panel visibility and each setting's on/off value. onPrepare
 * loads the feature and setting lists from VeUseCase and reads the current camera and setting
 * values from VeSource, so until it runs the flows hold only defaults. Between onActivate and
 * onDeactivate the controller is registered as a VeCallback, which lets camera selection changes
 * made elsewhere rebuild the camera state. Click handlers write changes into VeSource or
 * VeGlobalState first and then republish the affected flow.
 */
package us.zoom.feature.videoeffects.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePageController
import us.zoom.libtools.utils.ZmOsUtils
import us.zoom.proguard.CallbackDataSource
import us.zoom.proguard.CameraState
import us.zoom.proguard.Logger2
import us.zoom.proguard.VeCallback
import us.zoom.proguard.VeGlobalState
import us.zoom.proguard.VeSource
import us.zoom.proguard.VeTrackSource
import us.zoom.proguard.VeUseCase
import us.zoom.proguard.VeUtils

class ZmVideoEffectsHomePageController(
    val veGlobalState: VeGlobalState,
    private val veUseCase: VeUseCase,
    private val veSource: VeSource,
    private val veTrackSource: VeTrackSource,
    private val callbackDataSource: CallbackDataSource,
    private val utils: VeUtils,
    private val appCtx: Context,
) : ZmAbsComposePageController(), VeCallback {

    companion object {
        const val TAG = "ZmVideoEffectsHomePageController"
    }

    override val context: Context get() = appCtx

    // region UI


    // region Camera State

    /** 摄像头状态 */
    private val _cameraState = MutableStateFlow(CameraState())

    val cameraState: StateFlow<CameraState> get() = _cameraState

    /**
     * This is reached through the VeCallback registration made in onActivate, and the state is
     * rebuilt in a coroutine launched on clearScope.
     */
    override fun onUserSelectedCameraChanged() {
        Logger2.logDebug(TAG, "onUserSelectedCameraChanged called")
        clearScope.launch {
            _cameraState.value = buildCameraState()
        }
    }

    // endregion

    // region Features

    /** 可用功能列表（来自 [VeUseCase.supportedFeatures]） */
    private val _features = MutableStateFlow<List<ZmVideoEffectsFeature>>(emptyList())
    val features: StateFlow<List<ZmVideoEffectsFeature>> get() = _features

    /** Settings 列表（来自 [VeUseCase.supportedSettings]） */
    private val _settings = MutableStateFlow<List<VideoEffectSetting>>(emptyList())
    val settings: StateFlow<List<VideoEffectSetting>> get() = _settings

    /** 当前选中的功能面板 */
    private val _selectedFeature = MutableStateFlow(ZmVideoEffectsFeature.VIRTUAL_BACKGROUNDS)

    val selectedFeature: StateFlow<ZmVideoEffectsFeature> get() = _selectedFeature

    fun onClickTab(feature: ZmVideoEffectsFeature) {
        Logger2.log(TAG, "onClickTab called, feature=$feature")
        // Only the avatar tab is tracked, and the feature is not checked against the supported
        // list before it becomes selected.
        if (feature == ZmVideoEffectsFeature.AVATARS) {
            veTrackSource.trackClickAvatarTab()
        }
        _selectedFeature.value = feature
    }

    // endregion

    // region Settings

    private val _settingsVisible = MutableStateFlow(false)
    val settingsVisible: StateFlow<Boolean> get() = _settingsVisible

    /** 当前各设置项的启用状态 */
    private val _settingValues = MutableStateFlow<Map<VideoEffectSetting, Boolean>>(emptyMap())
    val settingValues: StateFlow<Map<VideoEffectSetting, Boolean>> get() = _settingValues

    fun onClickSettingSwitch(setting: VideoEffectSetting) {
        Logger2.log(TAG, "onClickSettingSwitch called, setting=$setting")
        // A setting missing from the map counts as off, so the first click enables it. For
        // example, with an empty map newEnabled is true.
        val newEnabled = !(_settingValues.value[setting] ?: false)
        when (setting) {
            VideoEffectSetting.MirrorEffect -> {
                veSource.setMirrorEffect(newEnabled)
            }

            VideoEffectSetting.KeepVirtualBackground -> {
                veSource.isKeepVBInAllInstance = newEnabled
            }

            VideoEffectSetting.KeepVirtualForeground -> {
                veSource.isKeepVFInAllInstance = newEnabled
            }

            VideoEffectSetting.KeepAvatar -> {
                veSource.isKeepAvatarInAllInstance = newEnabled
            }
        }
        // The whole map is rebuilt from VeSource instead of flipping one entry. MirrorEffect, for
        // example, is read back from mirrorEffectStatus rather than taken from newEnabled.
        _settingValues.value = buildSettingValues()
    }

    fun onClickSettingDismiss() {
        Logger2.logDebug(TAG, "onClickSettingDismiss called")
        _settingsVisible.value = false
    }

    // endregion

    // region Actions

    fun onClickTopLeftBtn() {
        Logger2.logDebug(TAG, "onClickTopLeftBtn called")
        _settingsVisible.value = true
    }

    fun onClickTopRightBtn() {
        Logger2.logDebug(TAG, "onClickTopRightBtn called")
        // This flips the overlay flag held in the shared VeGlobalState, so every other reader of
        // that state sees the change too.
        veGlobalState.overlayVisibleState().value = !veGlobalState.overlayVisibleState().value
    }

    fun onClickSwitchCamera() {
        Logger2.logDebug(TAG, "onClickSwitchCamera called")
        // The next camera is stored in VeSource and then patched into the current state with copy,
        // which leaves the permission and ready flags unchanged.
        val nextCamera = utils.nextCameraId()
        veSource.userSelectedCamera = nextCamera
        _cameraState.value = _cameraState.value.copy(
            selectedCamera = nextCamera,
            cameraIndex = utils.cameraIndexOf(nextCamera)
        )
    }

    // endregion

    // endregion

    // region Lifecycle

    override fun onActivate() {
        super.onActivate()
        // Registration follows super and unregistration precedes it, so callbacks only arrive
        // while the base controller is active.
        callbackDataSource.registerVECallback(this)
    }

    override fun onDeactivate() {
        callbackDataSource.unregisterVECallback(this)
        super.onDeactivate()
    }

    override fun onPrepare() {
        super.onPrepare()
        val features = veUseCase.supportedFeatures()
        val settings = veUseCase.supportedSettings()

        _cameraState.value = buildCameraState()
        _features.value = features
        _settings.value = settings
        _settingValues.value = buildSettingValues()

        // The current tab is kept if it is still supported, otherwise the first supported one is
        // picked. With an empty feature list it falls back to VIRTUAL_BACKGROUNDS even though that
        // tab is not listed.
        if (features.contains(_selectedFeature.value).not()) {
            _selectedFeature.value = features.firstOrNull()
                ?: ZmVideoEffectsFeature.VIRTUAL_BACKGROUNDS
        }
    }

    // endregion

    // region Utils

    private fun hasCameraPermission(): Boolean {
        // Below Android M, permissions are granted at install time, so the check counts as passed.
        return ZmOsUtils.isAtLeastM().not()
            || appCtx.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * isCameraReady is always true here, and cameraIndex comes from utils.getCameraIndex, whereas
     * onClickSwitchCamera uses cameraIndexOf.
     */
    private fun buildCameraState(): CameraState {
        // hasCameraPermission is true when camera permission is granted, whatever the camera count.
        return CameraState(
            selectedCamera = veSource.userSelectedCamera,
            isCameraReady = true,
            hasCameraPermission = hasCameraPermission(),
            cameraIndex = utils.getCameraIndex(),
        )
    }

    private fun buildSettingValues(): Map<VideoEffectSetting, Boolean> {
        val map = mutableMapOf<VideoEffectSetting, Boolean>()
        map[VideoEffectSetting.MirrorEffect] = veSource.mirrorEffectStatus.isEnabled
        map[VideoEffectSetting.KeepVirtualBackground] = veSource.isKeepVBInAllInstance
        map[VideoEffectSetting.KeepVirtualForeground] = veSource.isKeepVFInAllInstance
        map[VideoEffectSetting.KeepAvatar] = veSource.isKeepAvatarInAllInstance
        return map
    }

    // endregion
}
