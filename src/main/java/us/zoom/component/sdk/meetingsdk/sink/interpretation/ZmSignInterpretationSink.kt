/*
 * Receives sign language interpretation events, each carrying an encoded conference-instance byte
 * array plus event values. It decodes the bytes into a conference context, logs the event and
 * forwards it to the SignInterpretationObserver instances held by one shared ObservableDelegate.
 * Registration, removal and dispatch are all handed to that delegate. Each event method does
 * nothing further, with no log and no dispatch, when decoding yields null.
 */
package us.zoom.component.sdk.meetingsdk.sink.interpretation

import androidx.annotation.Keep

import us.zoom.proguard.ConfContextCodec
import us.zoom.proguard.Logger2
import us.zoom.proguard.ObservableDelegate
import us.zoom.proguard.ObservableSink
import us.zoom.proguard.SignInterpretationObserver

@Keep
object ZmSignInterpretationSink : ObservableSink<SignInterpretationObserver> {
    private const val TAG = "ZmSignInterpretationSink"
    /**
     * This single delegate owns the observer collection behind observe, unobserve and every event
     * dispatch in this object.
     */
    private val delegate = ObservableDelegate<SignInterpretationObserver>("SignInterpretationSink")

    override fun observe(observer: SignInterpretationObserver) = delegate.observe(observer)

    override fun unobserve(observer: SignInterpretationObserver) = delegate.unobserve(observer)

    override fun dispatchToObservers(block: SignInterpretationObserver.() -> Unit) = delegate.dispatchToObservers(block)

    /**
     * This returns a nullable result, and each event method below exits early on null, so
     * undecodable bytes never reach observers.
     */
    private fun decode(confInstBytes: ByteArray) = ConfContextCodec.decode1(confInstBytes)

    /**
     * Both statuses are logged and passed on in old-then-new order.
     */
    fun OnSignLanguageInterpretationStatusChange(confInstBytes: ByteArray, oldStatus: Int, newStatus: Int) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnSignLanguageInterpretationStatusChange called, confInstInfo=$confInstInfo, oldStatus=$oldStatus, newStatus=$newStatus")
        dispatchToObservers { onSignLanguageInterpretationStatusChange(confInstInfo, oldStatus, newStatus) }
    }

    /**
     * The two arrays are forwarded unchanged, and their lengths are not compared here. Any pairing
     * of a user ID with the flag at the same index is left to the observer.
     */
    fun OnBatchSignLanguageInterpreterAllowedToTalkStatusChanged(confInstBytes: ByteArray, userIDArray: LongArray, isAllowTalkArray: BooleanArray) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnBatchSignLanguageInterpreterAllowedToTalkStatusChanged called, confInstInfo=$confInstInfo")
        dispatchToObservers { onBatchSignLanguageInterpreterAllowedToTalkStatusChanged(confInstInfo, userIDArray, isAllowTalkArray) }
    }

    /**
     * Only the decoded context is logged, not the user IDs or options. Both arrays go to observers
     * as received.
     */
    fun OnBatchSignLanguageInterpreterUserStatusChanged(confInstBytes: ByteArray, userIDArray: LongArray, optionsArray: LongArray) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnBatchSignLanguageInterpreterUserStatusChanged called, confInstInfo=$confInstInfo")
        dispatchToObservers { onBatchSignLanguageInterpreterUserStatusChanged(confInstInfo, userIDArray, optionsArray) }
    }
}
