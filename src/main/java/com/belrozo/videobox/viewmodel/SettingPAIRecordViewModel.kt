/*
 * Drives a test recording from a settings screen. toggleRecording starts or stops it. recordState
 * holds either the start time in milliseconds (positive) or a negative reason code, and
 * recordStatus reports SPK_EMB_ENABLED or INVALID_STATE. The class is also a lifecycle observer:
 * its listeners are added in onCreate and removed in onDestroy, so the owner must attach it to a
 * lifecycle. An incoming call, a conference process start, a loss of audio focus or a disabled
 * speaker status then cancels recording. prepareAudioDevice chooses the audio route before a
 * recording starts, and stopping turns the speakerphone back off.
 */
package com.belrozo.videobox.viewmodel

import android.content.Context
import android.media.AudioManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belrozo.videobox.VideoBoxApplication
import com.belrozo.videobox.sip.server.CmmSIPCallManager
import com.belrozo.videobox.sip.server.CmmSIPFeatureOptions
import com.belrozo.videobox.sip.server.ICallServiceListenerUI
import us.zoom.common.setting.audio.AudioSettingCallback
import us.zoom.common.setting.audio.AudioSettingHelper
import us.zoom.libtools.receiver.HeadsetUtil
import us.zoom.proguard.AudioFocusManager
import us.zoom.proguard.ConfProcessStateListener
import us.zoom.proguard.EventWrapper
import us.zoom.proguard.Logger2
import us.zoom.proguard.SpkEmbStatusListener

class SettingPAIRecordViewModel : ViewModel(), DefaultLifecycleObserver {
    companion object {
        private const val TAG = "SettingPAIRecordViewModel"

        /**
         * Negative reason codes stored in recordState when no recording runs. They keep apart from
         * the positive timestamps that toggleRecording treats as a recording in progress.
         */
        const val NO_RECORD_CANCELLED = -1L
        const val STOP_RECORDING = -2L
        const val PREPARING_RECORDING = -3L
        const val NEW_CALL_GENERATED = -4L
        const val CONF_PROCESS_STARTED = -5L
        const val AUDIO_FOCUS_LOST = -6L
        const val SPK_EMB_DISABLED = -7L

        /**
         * Values posted to recordStatus.
         */
        const val SPK_EMB_ENABLED = 1
        const val INVALID_STATE = -1

        const val MAX_RECORD_SECONDS = 60
    }

    private val recordState = MutableLiveData<EventWrapper<Long>>()
    private val recordStatus = MutableLiveData<EventWrapper<Int>>()

    private val speakerEmbListener: SpkEmbStatusListener = object : SpkEmbStatusListener {
        override fun onManualSpkEmbStatusChanged(isEnabled: Boolean) {
            Logger2.e(TAG, "[OnManualSpkEmbStatusChanged],$isEnabled")
            // A disabled status posts -1, the same value as INVALID_STATE.
            val status = if (isEnabled) SPK_EMB_ENABLED else -1
            recordStatus.value = EventWrapper(status)
        }

        // Only the change to disabled acts here; enabling is ignored.
        override fun onSpkEmbStatusChanged(isEnabled: Boolean) {
            if (!isEnabled) {
                cancelRecording(SPK_EMB_DISABLED)
            }
        }
    }

    private val confProcessListener: ConfProcessStateListener = object : ConfProcessStateListener {
        override fun onConfProcessStarted() {
            cancelRecording(CONF_PROCESS_STARTED)
        }

        override fun onConfProcessStopped() = Unit

    }

    private val callListener = CallServiceListener()

    private val audioFocusListener = AudioFocusListener()

    init {
        setup()
    }

    fun getRecordStatus(): LiveData<EventWrapper<Int>> {
        return recordStatus
    }

    fun getRecordState(): LiveData<EventWrapper<Long>> {
        return recordState
    }

    /**
     * Example: a state holding a millisecond start time stops with STOP_RECORDING. A state of -2,
     * -6 or no value at all starts a new recording.
     */
    fun toggleRecording() {
        val currentState = recordState.value?.peekContent()
        if (currentState != null && currentState > 0L) {
            stopRecording(STOP_RECORDING)
        } else {
            startRecording()
        }
    }

    /**
     * Unlike stopRecording, this ignores the result of stopRecord, does not reset the speakerphone
     * and does not call processRecord.
     */
    private fun cancelRecording(reason: Long) {
        Logger2.e(TAG, "cancelRecording, $reason")
        recordState.value = EventWrapper(reason)
        AudioSettingHelper.getInstance().stopRecord()
        AudioFocusManager.getInstance().abandonAudioFocus()
    }

    private fun stopRecording(reason: Long = NO_RECORD_CANCELLED) {
        Logger2.e(TAG, "stopRecording, $reason")
        recordState.value = EventWrapper(reason)
        // When stopRecord returns true, markRecordingStarting replaces the reason with
        // PREPARING_RECORDING and calls processRecord. When it returns false, INVALID_STATE is
        // posted and the reason stays.
        val isMicAvailable = AudioSettingHelper.getInstance().stopRecord()
        if (isMicAvailable) {
            markRecordingStarting()
        } else {
            recordStatus.value = EventWrapper(INVALID_STATE)
        }
        AudioFocusManager.getInstance().abandonAudioFocus()
        setSpeakerphone(false)
    }

    private fun setSpeakerphone(on: Boolean) {
        (VideoBoxApplication.getNonNullAppContext()
            .getSystemService(Context.AUDIO_SERVICE) as? AudioManager)?.run {
            // With the speakerphone off and a Bluetooth route active, Bluetooth SCO is stopped
            // before the speaker state changes.
            if (!isSpeakerphoneOn && (isBluetoothScoOn || isBluetoothA2dpOn)) {
                HeadsetUtil.getInstance().stopBluetoothSco()
            }
            if (isSpeakerphoneOn != on) {
                isSpeakerphoneOn = on
            }
            // The mode follows the flag: MODE_IN_COMMUNICATION when on, MODE_NORMAL when off.
            mode = if (on) AudioManager.MODE_IN_COMMUNICATION else AudioManager.MODE_NORMAL
        }
    }

    private fun setup() {
    }

    private fun prepareAudioDevice() {
        (VideoBoxApplication.getNonNullAppContext()
            .getSystemService(Context.AUDIO_SERVICE) as? AudioManager)?.run {
            // The branch sets the type passed to getAudioDevice: 2 for a wired headset, 3 for
            // Bluetooth, and 0 otherwise, in which case the speakerphone is switched on instead.
            var audioType = 0
            when {
                isWiredHeadsetOn -> {
                    audioType = 2
                }

                isBluetoothScoOn || isBluetoothA2dpOn -> {
                    audioType = 3
                }

                else -> setSpeakerphone(true)
            }
            if (audioType == 3) {
                HeadsetUtil.getInstance().startBluetoothSco()
            }

            val list = AudioSettingHelper.getInstance().getAudioDevice(VideoBoxApplication.getNonNullAppContext(), audioType)
            // Only the third entry is applied. With fewer than three entries, the audio device
            // stays unchanged.
            if (list.size >= 3) {
                AudioSettingHelper.getInstance().setAudioDevice(list[2])
                CmmSIPFeatureOptions.updateAudioDevice(list[2])
            }
        }
    }

    private fun markRecordingStarting() {
        recordState.value = EventWrapper(PREPARING_RECORDING)
        val isCreated = AudioSettingHelper.getInstance().processRecord()
        // When processRecord fails, recordState stays at PREPARING_RECORDING and recordStatus gets
        // INVALID_STATE.
        if (!isCreated) {
            recordStatus.value = EventWrapper(INVALID_STATE)
        }
    }

    /**
     * The route is prepared before the timestamp is stored, and the recording starts before audio
     * focus is requested. Once the positive timestamp is stored, the next toggle stops the
     * recording.
     */
    private fun startRecording() {
        Logger2.e(TAG, "startRecording")
        prepareAudioDevice()
        recordState.value = EventWrapper(System.currentTimeMillis())
        AudioSettingHelper.getInstance().startRecord(VideoBoxApplication.getNonNullInstance())
        AudioFocusManager.getInstance().requestAudioFocus(0)
    }

    private fun discardRecording() {
        stopRecording(-2)
    }

    /**
     * True during a SIP call or while the conference process runs.
     */
    fun isBusy(): Boolean {
        return CmmSIPCallManager.getInstance().isInCall() || VideoBoxApplication.getNonNullSelfInstance()
            .isConfProcessRunning()
    }

    fun finishRecording() {
        stopRecording()
    }

    /**
     * Registers the cancel triggers. Each one is removed again in onDestroy.
     */
    override fun onCreate(owner: LifecycleOwner) {
        AudioSettingCallback.getInstance().observe(speakerEmbListener)
        ICallServiceListenerUI.instance.addListener(callListener)
        VideoBoxApplication.getNonNullSelfInstance().addConfProcessListener(confProcessListener)
        AudioFocusManager.getInstance().addListener(audioFocusListener)
    }

    /**
     * Resets the speakerphone before removing the listeners.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        setSpeakerphone(false)
        AudioSettingCallback.getInstance().unObserve(speakerEmbListener)
        ICallServiceListenerUI.instance.removeListener(callListener)
        VideoBoxApplication.getNonNullSelfInstance().removeConfProcessListener(confProcessListener)
        AudioFocusManager.getInstance().removeListener(audioFocusListener)
    }

    private inner class CallServiceListener : ICallServiceListenerUI.SimpleListener() {
        override fun OnNewCallGenerated(callId: String, callType: Int) {
            super.OnNewCallGenerated(callId, callType)
            cancelRecording(NEW_CALL_GENERATED)
        }
    }

    private inner class AudioFocusListener : AudioFocusManager.OnAudioFocusChangeListener {
        override fun onAudioFocusChange(gain: Boolean) {
            Logger2.e(TAG, "[onAudioFocusChange]gain:$gain")
            // Only a loss of focus cancels; regaining it does nothing.
            if (!gain) {
                cancelRecording(AUDIO_FOCUS_LOST)
            }
        }
    }
}
