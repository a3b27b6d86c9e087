/*
 * Publishes audio-setting state to the UI through three LiveData streams of EventWrapper values:
 * the chosen audio profile with a toast flag, whether call audio can be switched, and whether
 * auto-join is on. On creation it reads the stored profile from AudioSettingHelper and accepts 4,
 * 2 or 1; any other value, or no profile, is replaced by profile 1. Profile changes go through
 * selectAudioProfile, which updates the helper and the custom-audio flag and then posts both
 * profile and switchability. When the ViewModel is added as a lifecycle observer, onCreate
 * registers call, conference-process and audio-setting listeners that repost that state, and
 * onDestroy removes them.
 */
package com.belrozo.videobox.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belrozo.videobox.VideoBoxApplication
import com.belrozo.videobox.sip.server.CmmSIPCallManager
import com.belrozo.videobox.sip.server.ICallServiceListenerUI
import com.belrozo.videobox.sip.server.CmmSIPFeatureOptions

import us.zoom.common.setting.audio.AudioSettingCallback
import us.zoom.common.setting.audio.AudioSettingHelper
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.libtools.utils.ZmOsUtils
import us.zoom.module.api.sign.IZmSignService
import us.zoom.proguard.AudioSettingObserver
import us.zoom.proguard.ConfProcessStateListener as ConfProcessListener
import us.zoom.proguard.EventWrapper
import com.belrozo.videobox.ptapp.ZmPTApp.LoginApp
import us.zoom.proguard.Logger2
import us.zoom.proguard.ModuleServiceLoader

class SettingAudioViewModel : ViewModel(), DefaultLifecycleObserver {

    /**
     * The pair holds the profile id and whether the UI should show a toast for the change.
     */
    private val audioProfileLiveData = MutableLiveData<EventWrapper<Pair<Int, Boolean>>>()
    private val callAudioEnabledLiveData = MutableLiveData<EventWrapper<Boolean>>()
    private val autoJoinLiveData = MutableLiveData<EventWrapper<Boolean>>()
    /**
     * Looked up on first use by isWebSignedOn or isLoginAppLoggedIn and then kept; while the sign
     * service gives none, it stays null and those checks return false.
     */
    private var loginApp: LoginApp? = null

    /**
     * Calls that start or end change isInMeetingOrCall, so switchability is computed again.
     */
    private val callServiceListener =  object : ICallServiceListenerUI.SimpleListener() {
        override fun OnCallTerminate(callId: String, code: Int) {
            super.OnCallTerminate(callId, code)
            postCallAudioEnabled(isAudioSwitchable())
        }

        override fun OnNewCallGenerated(callId: String, code: Int) {
            super.OnNewCallGenerated(callId, code)
            postCallAudioEnabled(isAudioSwitchable())
        }
    }

    /**
     * A running conference process also counts in isInMeetingOrCall, so its start and stop
     * recompute switchability.
     */
    private val confProcessListener = object : ConfProcessListener {
        override fun onConfProcessStarted() {
            postCallAudioEnabled(isAudioSwitchable())
        }

        override fun onConfProcessStopped() {
            postCallAudioEnabled(isAudioSwitchable())
        }
    }

    private val audioSettingObserver = object: AudioSettingObserver {
        override fun onAudioOptionChanged(bVoIPGroupValue: Boolean) = Unit

        // The raw value is posted first, but refreshAudio then posts auto-join again from the
        // combined check in applyAudioSettings, so observers end with that combined value.
        override fun onAutoJoinStateChanged(enabled: Boolean) {
            postAutoJoinState(enabled)
            refreshAudio(true)
        }

    }


    /**
     * Runs before any listener is registered; LiveData keeps the last value set, so observers that
     * attach later still receive these values.
     */
    init {
        Logger2.e(TAG, "init")
        applyAudioSettings()
    }


    fun getAudioProfileLiveData(): LiveData<EventWrapper<Pair<Int, Boolean>>> {
        return audioProfileLiveData
    }

    fun getCallAudioEnabledLiveData(): LiveData<EventWrapper<Boolean>> {
        return callAudioEnabledLiveData
    }

    fun getAutoJoinLiveData(): LiveData<EventWrapper<Boolean>> {
        return autoJoinLiveData
    }

    /**
     * Uses setValue, which LiveData allows only on the main thread. The default argument is
     * computed at each call.
     */
    fun postCallAudioEnabled(switchable: Boolean = isAudioSwitchable()) {
        callAudioEnabledLiveData.setValue(EventWrapper(switchable))
    }

    fun refreshAudio(toast: Boolean = false) {
        applyAudioSettings(toast)
    }

    fun postAudioProfile(profile: Int, toast: Boolean = false) {
        audioProfileLiveData.setValue(EventWrapper(Pair(profile, toast)))
    }

    /**
     * Profile 4 selects the custom profile and turns on custom audio; 2 and 1 select the secondary
     * and computer profiles and turn it off. Any other value changes no setting but is still
     * posted.
     */
    fun selectAudioProfile(profile: Int, toast: Boolean = false) {
        Logger2.e(TAG, "selectAudioProfile, $profile,$toast")
        when(profile) {
            4 -> {
                AudioSettingHelper.getInstance().selectCustomAudioProfile()
                CmmSIPFeatureOptions.setCustomAudioEnabled(true)
            }
            2 -> {
                AudioSettingHelper.getInstance().selectSecondaryAudioProfile()
                CmmSIPFeatureOptions.setCustomAudioEnabled(false)
            }
            1 -> {
                AudioSettingHelper.getInstance().selectComputerAudioProfile()
                CmmSIPFeatureOptions.setCustomAudioEnabled(false)
            }
        }

        postAudioProfile(profile, toast)
        postCallAudioEnabled(isAudioSwitchable())
    }

    /**
     * A stored profile of 4, 2 or 1 is posted as it is. Any other value, for example 3, and a
     * missing profile both go through selectAudioProfile(1), which writes the computer profile and
     * posts 1.
     */
    private fun applyAudioSettings(toast: Boolean = false) {
        AudioSettingHelper.getInstance().getAudioProfile()?.let {
            val audioProfile = it.profile
            when(audioProfile) {
                4,
                2,
                1 -> {
                    postAudioProfile(audioProfile, toast)
                }
                else -> {
                    selectAudioProfile(1, toast)
                }
            }
        } ?: run {
            selectAudioProfile(1, toast)
        }

        // Only false is posted here; when a valid stored profile was found and audio is
        // switchable, callAudioEnabledLiveData keeps its earlier value.
        if (!isAudioSwitchable()) {
            callAudioEnabledLiveData.setValue(EventWrapper(false))
        }

        val profile = AudioSettingHelper.getInstance()
        // Auto-join shows as on only when the helper has it enabled, the user is web signed on,
        // and the device is neither a tablet nor a TV.
        postAutoJoinState(
            profile.isAutoJoinEnabled()
                    && isWebSignedOn()
                    && !ZmDeviceUtils.isTabletNew()
                    && !ZmDeviceUtils.isTV(VideoBoxApplication.getNonNullInstance())
        )
    }

    fun postAutoJoinState(enable: Boolean) {
        autoJoinLiveData.setValue(EventWrapper(enable))
    }

    /**
     * The profile changes to 1, with a toast, only when the helper releases the call; the caller
     * gets that result back.
     */
    fun switchToComputerAudio(): Boolean {
        val releaseCall = AudioSettingHelper.getInstance().releaseCall()
        if (releaseCall) {
            selectAudioProfile(1, true)
            CmmSIPFeatureOptions.onComputerAudioSelected()
        }

        return releaseCall
    }

    /**
     * Audio can be switched whenever an audio device is present; without one, only when no SIP
     * call and no conference process is running. For example, no device during a call gives false.
     */
    private fun isAudioSwitchable(): Boolean {
        val audioSettingHelper = AudioSettingHelper.getInstance()
        if (audioSettingHelper.hasAudioDevice(true)) {
            return true
        }
        return !isInMeetingOrCall()
    }

    private fun isWebSignedOn(): Boolean {
        if (loginApp == null) {
            (ModuleServiceLoader.getService(IZmSignService::class.java) as IZmSignService?)?.let {
                 loginApp = it.loginApp
            }
        }
        return loginApp?.isWebSignedOn() ?: false
    }

    fun hasAudioDevice(): Boolean {
        return AudioSettingHelper.getInstance().hasAudioDevice(true)
    }

    fun isInMeetingOrCall(): Boolean {
        return (CmmSIPCallManager.getInstance().isInCall()
                || VideoBoxApplication.getNonNullSelfInstance().isConfProcessRunning)
    }

    fun isLoginAppLoggedIn(): Boolean {
        if (loginApp == null) {
            (ModuleServiceLoader.getService(IZmSignService::class.java) as IZmSignService?)?.let {
                loginApp = it.loginApp
            }
        }

        return loginApp?.let { it.isLoggedIn } ?: false

    }

    /**
     * Requires Android O or newer, a device that is neither a tablet nor a TV, and support
     * reported by the helper.
     */
    fun isAudioHandlingSupported(): Boolean {
        return ZmOsUtils.isAtLeastO()
                && !ZmDeviceUtils.isTabletNew()
                && !ZmDeviceUtils.isTV(VideoBoxApplication.getNonNullInstance())
                && AudioSettingHelper.getInstance().isAudioHandlingSupported()
    }

    fun isNotSignedIn(): Boolean {
        return !isLoginAppLoggedIn()
    }

    fun selectCustomAudio() {
        selectAudioProfile(4, true)
    }

    companion object {
        private const val TAG = "SettingAudioViewModel"

    }

    override fun onCleared() {
        super.onCleared()
        Logger2.e(TAG, "onCleared")
    }

    /**
     * These callbacks run only if a lifecycle owner adds this ViewModel as an observer; each
     * registration here is matched by a removal in onDestroy.
     */
    override fun onCreate(owner: LifecycleOwner) {
        Logger2.e(TAG, "onCreate")
        ICallServiceListenerUI.instance.addListener(callServiceListener)
        VideoBoxApplication.getNonNullSelfInstance().addConfProcessListener(confProcessListener)
        AudioSettingCallback.getInstance().observe(audioSettingObserver)
    }

    /**
     * The listeners are removed when the owner is destroyed, not in onCleared.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        Logger2.e(TAG, "onDestroy")
        ICallServiceListenerUI.instance.removeListener(callServiceListener)
        VideoBoxApplication.getNonNullSelfInstance().removeConfProcessListener(confProcessListener)
        AudioSettingCallback.getInstance().unObserve(audioSettingObserver)
    }
}
