/*
 * Relays conference events to observers as one-shot signals: host and co-host changes, status
 * query and summary refreshes, setting changes, recording and live notes status, and keyboard
 * height. Each event has a private MutableSharedFlow, a read-only SharedFlow view and a LiveData
 * view. Every trigger method launches a coroutine in viewModelScope that emits into its flow. All
 * events carry true except keyboard height, which carries the given height.
 */
package us.zoom.aicplus.conf.viewmodel

import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import us.zoom.proguard.BaseViewModel

class AicPlusReceiveConfViewModel : BaseViewModel() {
    /**
     * A default MutableSharedFlow has no replay and no buffer. emit suspends until every current
     * subscriber takes the value, and a value emitted with no subscriber is lost, so late
     * observers never see earlier events. The same holds for every flow below.
     */
    private val hostChangeFlow =
        MutableSharedFlow<Boolean>()
    val hostChangeSharedFlow =
        hostChangeFlow.asSharedFlow()

    /**
     * Get the live data of model observed.
     */
    val hostChangeLiveData = hostChangeFlow.asLiveData()

    private val assignCoHostFlow =
        MutableSharedFlow<Boolean>()
    val assignCoHostSharedFlow =
        assignCoHostFlow.asSharedFlow()
    /**
     * Each asLiveData call creates a separate collector that runs only while the LiveData has
     * active observers.
     */
    val assignCoHostLiveData = assignCoHostFlow.asLiveData()

    private val refreshQueryFlow =
        MutableSharedFlow<Boolean>()
    val refreshQuerySharedFlow =
        refreshQueryFlow.asSharedFlow()
    val refreshQueryLiveData = refreshQueryFlow.asLiveData()

    private val summaryFlow =
        MutableSharedFlow<Boolean>()
    val summarySharedFlow =
        summaryFlow.asSharedFlow()
    val summaryLiveData = summaryFlow.asLiveData()

    private val querySettingFlow =
        MutableSharedFlow<Boolean>()
    val querySettingSharedFlow =
        querySettingFlow.asSharedFlow()
    val querySettingLiveData = querySettingFlow.asLiveData()

    private val cmrRecordingStatusFlow =
        MutableSharedFlow<Boolean>()
    val cmrRecordingStatusSharedFlow =
        cmrRecordingStatusFlow.asSharedFlow()
    val cmrRecordingStatusLiveData = cmrRecordingStatusFlow.asLiveData()

    private val keyboardHeightFlow =
        MutableSharedFlow<Int>()
    val keyboardHeightSharedFlow =
        keyboardHeightFlow.asSharedFlow()
    val keyboardHeightLiveData = keyboardHeightFlow.asLiveData()

    private val liveNotesStatusFlow =
        MutableSharedFlow<Boolean>()
    val liveNotesStatusSharedFlow =
        liveNotesStatusFlow.asSharedFlow()
    val liveNotesStatusLiveData = liveNotesStatusFlow.asLiveData()

    fun assignCoHost() {
        // Launching a coroutine keeps callers from blocking while emit suspends. Pending emissions
        // are cancelled when the view model is cleared.
        viewModelScope.launch {
            assignCoHostFlow.emit(true)
        }
    }

    fun cmrRecordingStatusChange() {
        viewModelScope.launch {
            cmrRecordingStatusFlow.emit(true)
        }
    }

    fun keyboardDetectorHeight(height:Int) {
        viewModelScope.launch {
            keyboardHeightFlow.emit(height)
        }
    }

    fun hostChange() {
        viewModelScope.launch {
            hostChangeFlow.emit(true)
        }
    }

    fun liveNotesStatusChanged() {
        viewModelScope.launch {
            liveNotesStatusFlow.emit(true)
        }
    }

    fun meetingStatusQuerySettingChange() {
        viewModelScope.launch {
            querySettingFlow.emit(true)
        }
    }

    fun meetingStatusRefresgQuery() {
        viewModelScope.launch {
            refreshQueryFlow.emit(true)
        }
    }

    fun meetingStatusRefresgSummary() {
        viewModelScope.launch {
            summaryFlow.emit(true)
        }
    }
}
