/*
 * Receives live-transcription and speaking-language events, each carrying an encoded
 * conference-instance byte array plus event values. Every event method decodes the bytes into a
 * conference context, logs the call and dispatches a matching callback to the ConfInstListener
 * instances held by one shared ObservableDelegate. All eight event methods follow the same decode,
 * log and dispatch order. When decoding yields null, the method returns at once without logging or
 * notifying anyone.
 */
package us.zoom.component.sdk.meetingsdk.sink.ltt

import androidx.annotation.Keep

import us.zoom.proguard.ConfContextCodec
import us.zoom.proguard.ConfInstListener
import us.zoom.proguard.Logger2
import us.zoom.proguard.ObservableDelegate
import us.zoom.proguard.ObservableSink

@Keep
object ZmLTTTextSink : ObservableSink<ConfInstListener> {
    private const val TAG = "ZmLTTTextSink"
    /**
     * This is the only observer store, and observe, unobserve and every event method go through
     * it.
     */
    private val delegate = ObservableDelegate<ConfInstListener>("LTTTextSink")

    override fun observe(observer: ConfInstListener) = delegate.observe(observer)

    override fun unobserve(observer: ConfInstListener) = delegate.unobserve(observer)

    override fun dispatchToObservers(block: ConfInstListener.() -> Unit) = delegate.dispatchToObservers(block)

    /**
     * Each caller exits on a null result, so observers only ever receive a decoded context.
     */
    private fun decode(confInstBytes: ByteArray) = ConfContextCodec.decode1(confInstBytes)

    fun OnEventSpeakingLanguageIncorrect(confInstBytes: ByteArray, configuredLanguage: Int, potentialLanguage: Int) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnEventSpeakingLanguageIncorrect called, confInstInfo=$confInstInfo, configuredLanguage=$configuredLanguage, potentialLanguage=$potentialLanguage")
        dispatchToObservers { onEventSpeakingLanguageIncorrect(confInstInfo, configuredLanguage, potentialLanguage) }
    }

    /**
     * The log records only the op value, not contentArray. The raw bytes go to observers
     * undecoded.
     */
    fun OnLTTTextMessageReceived(confInstBytes: ByteArray, contentArray: ByteArray, op: Int) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnLTTTextMessageReceived called, confInstInfo=$confInstInfo, op=$op")
        dispatchToObservers { onLTTTextMessageReceived(confInstInfo, contentArray, op) }
    }

    /**
     * Parameters arrive as new then old and are forwarded in that same order. For example,
     * newLanguage=2 and oldLanguage=1 reach the observer as (2, 1).
     */
    fun OnMeetingSpeakingLanguageUpdated(confInstBytes: ByteArray, newLanguage: Int, oldLanguage: Int) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnMeetingSpeakingLanguageUpdated called, confInstInfo=$confInstInfo, newLanguage=$newLanguage, oldLanguage=$oldLanguage")
        dispatchToObservers { onMeetingSpeakingLanguageUpdated(confInstInfo, newLanguage, oldLanguage) }
    }

    /**
     * Unlike OnMeetingSpeakingLanguageUpdated, only the new language is supplied and forwarded
     * here.
     */
    fun OnMeetingSpeakingLanguageUpdatedByUser(confInstBytes: ByteArray, newLanguage: Int) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnMeetingSpeakingLanguageUpdatedByUser called, confInstInfo=$confInstInfo, newLanguage=$newLanguage")
        dispatchToObservers { onMeetingSpeakingLanguageUpdatedByUser(confInstInfo, newLanguage) }
    }

    /**
     * Only the decoded context is dispatched, since the event carries no other values.
     */
    fun OnStartLTTRequestApproved(confInstBytes: ByteArray) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnStartLTTRequestApproved called, confInstInfo=$confInstInfo")
        dispatchToObservers { onStartLTTRequestApproved(confInstInfo) }
    }

    /**
     * The requesting user and the translation flag are logged and forwarded unchanged.
     */
    fun OnStartLTTRequestReceived(confInstBytes: ByteArray, userFrom: Long, enableTranslation: Boolean) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnStartLTTRequestReceived called, confInstInfo=$confInstInfo, userFrom=$userFrom, enableTranslation=$enableTranslation")
        dispatchToObservers { onStartLTTRequestReceived(confInstInfo, userFrom, enableTranslation) }
    }

    /**
     * The status integer is passed through as received, with no mapping or range check here.
     */
    fun OnStatusUpdated(confInstBytes: ByteArray, status: Int) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnStatusUpdated called, confInstInfo=$confInstInfo, status=$status")
        dispatchToObservers { onStatusUpdated(confInstInfo, status) }
    }

    /**
     * This dispatches to onSinkSub, and all four values are logged and forwarded in the order they
     * arrive.
     */
    fun SinkSub(confInstBytes: ByteArray, language: Int, source: Int, success: Boolean) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "SinkSub called, confInstInfo=$confInstInfo, language=$language, source=$source, success=$success")
        dispatchToObservers { onSinkSub(confInstInfo, language, source, success) }
    }
}
