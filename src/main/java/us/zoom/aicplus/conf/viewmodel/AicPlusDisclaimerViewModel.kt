/*
 * Signals a request to show the live notes disclaimer dialog as a one-shot true event. The event
 * is exposed both as a read-only SharedFlow and as LiveData over the same flow.
 */
package us.zoom.aicplus.conf.viewmodel

import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import us.zoom.proguard.BaseViewModel

class AicPlusDisclaimerViewModel : BaseViewModel() {
    /**
     * There is no replay, so an emission made while nothing is collecting is dropped.
     */
    private val disclaimerFlow =
        MutableSharedFlow<Boolean>()
    val disclaimerSharedFlow =
        disclaimerFlow.asSharedFlow()

    /**
     * Get the live data of model observed.
     */
    val disclaimerLiveData = disclaimerFlow.asLiveData()

    fun showLiveNotesDisclaimerDialog() {
        viewModelScope.launch {
            disclaimerFlow.emit(true)
        }
    }
}
