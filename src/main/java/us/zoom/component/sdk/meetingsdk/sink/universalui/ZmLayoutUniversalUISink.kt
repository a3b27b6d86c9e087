/*
 * Turns a video-order update, delivered as an encoded byte array, into a ConfInstInfo and forwards
 * it to the LayoutUniversalUiObserver instances registered through the shared ObservableDelegate.
 * OnVideoOrderUpdated decodes first, then logs, then dispatches, so observers only ever receive a
 * decoded, non-null value.
 */
package us.zoom.component.sdk.meetingsdk.sink.universalui

import androidx.annotation.Keep

import us.zoom.proguard.ConfContextCodec
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.LayoutUniversalUiObserver
import us.zoom.proguard.Logger2
import us.zoom.proguard.ObservableDelegate
import us.zoom.proguard.ObservableSink

@Keep
object ZmLayoutUniversalUISink : ObservableSink<LayoutUniversalUiObserver> {
    private const val TAG = "ZmLayoutUniversalUISink"
    private val delegate = ObservableDelegate<LayoutUniversalUiObserver>("ZmLayoutUniversalUISink")

    override fun observe(observer: LayoutUniversalUiObserver) = delegate.observe(observer)
    override fun unobserve(observer: LayoutUniversalUiObserver) = delegate.unobserve(observer)
    override fun dispatchToObservers(block: (LayoutUniversalUiObserver) -> Unit) = delegate.dispatchToObservers(block)

    private fun decode(bs: ByteArray): ConfInstInfo? {
        return ConfContextCodec.decode(bs)
    }

    fun OnVideoOrderUpdated(confInstBytes: ByteArray) {
        val confInstInfo = decode(confInstBytes)
        // If ConfContextCodec cannot decode the bytes, the event is dropped without a trace:
        // nothing is logged and no observer is called.
        if (confInstInfo == null) {
            return
        }
        Logger2.log(TAG, "OnVideoOrderUpdated called, confInstInfo=$confInstInfo")

        dispatchToObservers { observer ->
            observer.onVideoOrderUpdated(confInstInfo)
        }
    }
}
