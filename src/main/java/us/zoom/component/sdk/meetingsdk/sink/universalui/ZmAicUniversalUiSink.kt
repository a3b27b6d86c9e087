/*
 * Relays two kinds of AIC universal UI events to AicUniversalUiObserver instances, with
 * registration and dispatch kept in one ObservableDelegate shared by this singleton. Each entry
 * point builds a new ConfContext and passes that same instance, with the raw argument, to every
 * observer.
 */
package us.zoom.component.sdk.meetingsdk.sink.universalui

import androidx.annotation.Keep

import us.zoom.proguard.AicUniversalUiObserver
import us.zoom.proguard.ConfContext
import us.zoom.proguard.ObservableDelegate
import us.zoom.proguard.ObservableSink

@Keep
object ZmAicUniversalUiSink : ObservableSink<AicUniversalUiObserver> {
    private const val TAG = "ZmAicUniversalUiSink"
    private val delegate = ObservableDelegate<AicUniversalUiObserver>("AicUniversalUiSink")

    override fun observe(observer: AicUniversalUiObserver) = delegate.observe(observer)
    override fun unobserve(observer: AicUniversalUiObserver) = delegate.unobserve(observer)
    override fun dispatchToObservers(block: (AicUniversalUiObserver) -> Unit) = delegate.dispatchToObservers(block)

    fun onAicUiNeedDoAction(params: String) {
        val info = ConfContext(1)
        dispatchToObservers { observer ->
            observer.onAicUiNeedDoAction(info, params)
        }
    }

    fun onAicZappMsgRecevied(cmd: Int) {
        // cmd is forwarded as received, and no range check is made on it here.
        val info = ConfContext(1)
        dispatchToObservers { observer ->
            observer.onAicZappMsgReceived(info, cmd)
        }
    }
}
