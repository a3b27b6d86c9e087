package us.zoom.proguard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Carries the "go on" signal of a share launch: the value is true once the launch passed its
 * checks from the share button (null after [clear]).
 */
class WebWbLauncherViewModel : ViewModel() {
    private val continueEvent = MutableLiveData<Boolean?>()

    fun getContinueEvent(): LiveData<Boolean?> = continueEvent

    fun clear() {
        continueEvent.value = null
    }

    fun continueLaunch() {
        continueEvent.value = true
    }
}
