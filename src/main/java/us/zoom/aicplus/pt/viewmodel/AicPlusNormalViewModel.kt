package us.zoom.aicplus.pt.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import us.zoom.proguard.AicPlusTabState
import us.zoom.proguard.BaseViewModel
import us.zoom.proguard.MutualExclusionIconInfo

class AicPlusNormalViewModel : BaseViewModel() {

    /**
     * replay = 1 keeps the last value for late collectors, so an observer attached later still
     * gets it. With DROP_OLDEST emit never suspends, and the oldest value is dropped while a slow
     * collector still holds the buffer, so the newest value always wins.
     */
    private val mutualExclusionEvents = MutableSharedFlow<MutualExclusionIconInfo>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val mutualExclusionState = mutualExclusionEvents.asSharedFlow()
    val mutualExclusionLiveData: LiveData<MutualExclusionIconInfo> = mutualExclusionEvents.asLiveData()

    private val ptHideEvents = MutableSharedFlow<Boolean>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )

    val ptHideState = ptHideEvents.asSharedFlow()
    val ptHideLiveData: LiveData<Boolean> = ptHideEvents.asLiveData()

    /**
     * The AI companion entry's visibility per tablet tab group; null until the first update, which
     * callers read as visible.
     */
    private val tabStateData = MutableLiveData<AicPlusTabState>()
    val tabState: LiveData<AicPlusTabState> = tabStateData

    fun updateTabState(state: AicPlusTabState) {
        viewModelScope.launch {
            tabStateData.value = state
        }
    }

    fun emitMutualExclusionIcon(value: MutualExclusionIconInfo) {
        viewModelScope.launch {
            mutualExclusionEvents.emit(value)
        }
    }

    fun hideAicPlusPt() {
        viewModelScope.launch {
            ptHideEvents.emit(true)
        }
    }
}
