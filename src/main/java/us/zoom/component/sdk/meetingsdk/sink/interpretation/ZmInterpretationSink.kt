/*
 * Receives interpretation events as serialized conference-instance bytes plus plain values,
 * decodes the bytes into a ConfInstInfo, logs the event and forwards it to observers through
 * ObservableDelegate. Observers register with observe and leave with unobserve. Each On handler
 * keeps the same order: decode, return early on failure, log, then dispatch. Because this is a
 * singleton object, all callers share one observer registry.
 */
package us.zoom.component.sdk.meetingsdk.sink.interpretation

import androidx.annotation.Keep
import us.zoom.proguard.ConfContextCodec
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.InterpretationObserver
import us.zoom.proguard.Logger2
import us.zoom.proguard.ObservableDelegate
import us.zoom.proguard.ObservableSink

/**
 * Keep stops code shrinking from removing or renaming this object and its members, so lookups by
 * these exact names keep working.
 */
@Keep
object ZmInterpretationSink : ObservableSink<InterpretationObserver> {

    private const val TAG = "ZmInterpretationSink"

    /**
     * Single delegate for the whole process, since the object is a singleton; observe, unobserve
     * and dispatch all go through it.
     */
    private val delegate: ObservableDelegate<InterpretationObserver> =
        ObservableDelegate("InterpretationSink")

    override fun observe(observer: InterpretationObserver) {
        delegate.observe(observer)
    }
    override fun unobserve(observer: InterpretationObserver) {
        delegate.unobserve(observer)
    }

    override fun dispatchToObservers(block: InterpretationObserver.() -> Unit) {
        delegate.dispatchToObservers(block)
    }

    /**
     * A null result makes every handler return at once, before logging, so observers never receive
     * an event without a decoded ConfInstInfo.
     */
    private fun decode(bytes: ByteArray): ConfInstInfo? = ConfContextCodec.ConfInstCodecImpl.decode(bytes)

    @Suppress("unused")
    fun OnInterpretationStart(confInstBytes: ByteArray) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnInterpretationStart called, confInstInfo=${confInstInfo}")
        // The block is invoked with each observer as receiver, so onInterpretationStart is called
        // on the observer itself.
        dispatchToObservers { onInterpretationStart(confInstInfo) }
    }

    @Suppress("unused")
    fun OnInterpretationStop(confInstBytes: ByteArray) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnInterpretationStop called, confInstInfo=${confInstInfo}")
        dispatchToObservers { onInterpretationStop(confInstInfo) }
    }

    @Suppress("unused")
    fun OnInterpreterInfoChanged(
        confInstBytes: ByteArray,
        userID: Long,
        changeType: Int,
    ) {
        // userID and changeType are passed through unchanged; no mapping or check is applied here.
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(
            TAG,
            "OnInterpreterInfoChanged called, confInstInfo=${confInstInfo}, userID=${userID}," +
                " changeType=${changeType}"
        )
        dispatchToObservers { onInterpreterInfoChanged(confInstInfo, userID, changeType) }
    }

    @Suppress("unused")
    fun OnInterpreterListChanged(confInstBytes: ByteArray) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnInterpreterListChanged called, confInstInfo=${confInstInfo}")
        dispatchToObservers { onInterpreterListChanged(confInstInfo) }
    }

    @Suppress("unused")
    fun OnInterpreterListenLanChanged(confInstBytes: ByteArray, listenLanguage: Int) {
        // listenLanguage is an Int code forwarded as it is, with no translation in this object.
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(
            TAG,
            "OnInterpreterListenLanChanged called, confInstInfo=${confInstInfo}," +
                " listenLanguage=${listenLanguage}"
        )
        dispatchToObservers { onInterpreterListenLanChanged(confInstInfo, listenLanguage) }
    }

    @Suppress("unused")
    fun OnParticipantActiveLanChanged(
        confInstBytes: ByteArray,
        userID: Long,
    ) {
        // Same decode, log and dispatch sequence as the other handlers, carrying the userID whose
        // active language changed.
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnParticipantActiveLanChanged called, confInstInfo=$confInstInfo, userID=$userID")
        dispatchToObservers { onParticipantActiveLanChanged(confInstInfo, userID) }
    }

    @Suppress("unused")
    fun OnParticipantActiveLanInvalid(confInstBytes: ByteArray) {
        // Unlike the language-change handler, this one forwards no user ID, only the conference
        // instance.
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnParticipantActiveLanInvalid called, confInstInfo=$confInstInfo")
        dispatchToObservers { onParticipantActiveLanInvalid(confInstInfo) }
    }
}
