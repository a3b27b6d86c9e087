/*
 * Relays one-shot UI signals about the AI companion page to observers: each public method launches
 * a coroutine in viewModelScope that emits into one of four private shared flows, and each flow is
 * exposed both as a read-only SharedFlow and as LiveData.
 */
package us.zoom.aicplus.conf.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import us.zoom.proguard.BaseViewModel

open class AicPlusUniversalUiViewModel : BaseViewModel() {

    /**
     * With no replay or buffer, a value emitted while nothing collects is lost, and emit suspends
     * until every active collector takes it, so each emit runs in its own launched coroutine.
     */
    private val summaryEvents = MutableSharedFlow<Boolean>()
    private val showOrHideEvents = MutableSharedFlow<Boolean>()
    private val forceShowEvents = MutableSharedFlow<Boolean>()
    private val aicIconEvents = MutableSharedFlow<Boolean>()

    val summaryState = summaryEvents.asSharedFlow()
    val summaryLiveData: LiveData<Boolean> = summaryEvents.asLiveData()

    val showOrHideState = showOrHideEvents.asSharedFlow()
    val showOrHideLiveData: LiveData<Boolean> = showOrHideEvents.asLiveData()

    val forceShowState = forceShowEvents.asSharedFlow()
    val forceShowLiveData: LiveData<Boolean> = forceShowEvents.asLiveData()

    val aicIconState = aicIconEvents.asSharedFlow()
    val aicIconLiveData: LiveData<Boolean> = aicIconEvents.asLiveData()

    /**
     * Forwards show unchanged, while the other three methods always emit true.
     */
    fun showOrHideAicPlusPage(show: Boolean) {
        viewModelScope.launch {
            showOrHideEvents.emit(show)
        }
    }

    fun forceShowAicPlusPage() {
        viewModelScope.launch {
            forceShowEvents.emit(true)
        }
    }

    fun showSummaryInfo() {
        viewModelScope.launch {
            summaryEvents.emit(true)
        }
    }

    fun updateAicIconInMeetingStatus() {
        viewModelScope.launch {
            aicIconEvents.emit(true)
        }
    }
}
