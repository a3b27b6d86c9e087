/*
 * Decodes raise-hand index change notifications, which arrive as encoded byte arrays, into
 * ConfInstInfo and fans them out to RaiseHandUniversalUiObserver instances held by a shared
 * ObservableDelegate. The flow is decode, log, dispatch, and only the decoded conference instance
 * info is passed on.
 */
package us.zoom.component.sdk.meetingsdk.sink.universalui

import androidx.annotation.Keep

import us.zoom.proguard.ConfContextCodec
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.Logger2
import us.zoom.proguard.ObservableDelegate
import us.zoom.proguard.ObservableSink
import us.zoom.proguard.RaiseHandUniversalUiObserver

@Keep
object ZmRaiseHandUniversalUISink : ObservableSink<RaiseHandUniversalUiObserver> {
    private const val TAG = "ZmRaiseHandUniversalUISink"
    private val delegate = ObservableDelegate<RaiseHandUniversalUiObserver>("ZmRaiseHandUniversalUISink")

    override fun observe(observer: RaiseHandUniversalUiObserver) = delegate.observe(observer)
    override fun unobserve(observer: RaiseHandUniversalUiObserver) = delegate.unobserve(observer)
    override fun dispatchToObservers(block: (RaiseHandUniversalUiObserver) -> Unit) = delegate.dispatchToObservers(block)

    private fun decode(bs: ByteArray): ConfInstInfo? {
        return ConfContextCodec.decode(bs)
    }

    fun OnRaiseHandIndexArrayChanged(confInstBytes: ByteArray) {
        val confInstInfo = decode(confInstBytes)
        // A null decode result ends the call before logging, so malformed bytes produce neither a
        // log line nor an observer callback.
        if (confInstInfo == null) {
            return
        }
        Logger2.log(TAG, "OnRaiseHandIndexArrayChanged called, confInstInfo=$confInstInfo")

        dispatchToObservers { observer ->
            observer.onRaiseHandIndexArrayChanged(confInstInfo)
        }
    }
}
