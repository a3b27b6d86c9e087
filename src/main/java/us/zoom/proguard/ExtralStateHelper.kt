package us.zoom.proguard

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import us.zoom.switchscene.data.ExtralState

/** Gives the extra-state dispatcher of a meeting screen. */
object ExtralStateHelper {
    /** The screen's dispatcher; it lives as long as the activity. */
    @JvmStatic
    fun getDispatcher(activity: FragmentActivity): Dispatcher? =
        ViewModelProvider(activity).get(Dispatcher::class.java)

    /** Keeps which extra states are on and tells the screen's observers each change. */
    class Dispatcher : ViewModel() {
        private val states = HashMap<ExtralState, Boolean>()
        private val lastEvent = MutableLiveData<ExtralStateEvent>()

        fun dispatch(event: ExtralStateEvent) {
            states[event.state] = event.value
            lastEvent.value = event
        }

        fun isOn(state: ExtralState): Boolean = states[state] ?: false

        fun getLastEvent(): LiveData<ExtralStateEvent> = lastEvent
    }
}
