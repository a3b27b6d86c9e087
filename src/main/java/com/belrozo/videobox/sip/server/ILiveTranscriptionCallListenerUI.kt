/*
 * Receives live-transcription events for calls and fans them out to registered listeners through
 * one shared instance, whose native handler comes from nativeInitImpl. Each public entry point
 * wraps its Impl method so that a Throwable goes to the default uncaught-exception handler instead
 * of escaping. Sentence and result events arrive as serialized protobuf bytes and are parsed into
 * PhoneProtos messages before dispatch. The language-mismatch event carries only the call id.
 * ILiveTranscriptionCallController.setListener initializes this instance on demand and passes its
 * handler to the native controller.
 */
package com.belrozo.videobox.sip.server

import com.belrozo.videobox.ptapp.PhoneProtos
import java.io.IOException
import us.zoom.proguard.ListenerCallback
import us.zoom.proguard.Logger2

class ILiveTranscriptionCallListenerUI: NativeListenerBase()  {
    override fun nativeInit(): Long {
        return nativeInitImpl()
    }

    /**
     * Returns early when not initialized; zeroing mNativeHandler afterwards keeps the released
     * handle from being used again.
     */
    override fun nativeUninit() {
        if (!initialized()) {
            return
        }
        nativeUninitImpl(mNativeHandler)
        mNativeHandler = 0L
    }

    /**
     * This uses the same wrapper pattern as the other entry points: failures go to the default
     * uncaught-exception handler if one is present and are dropped otherwise.
     */
    fun onLiveTranscriptionResult(callId: String?, data: ByteArray?) {
        try {
            onLiveTranscriptionResultImpl(callId, data)
        } catch (e: Throwable) {
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            if (null != handler) {
                handler.uncaughtException(Thread.currentThread(), e)
            }
        }
    }

    fun onReceivedLiveTranscriptSentence(callId: String?, language: Int, category: Int, data: ByteArray?) {
        try {
            onReceivedLiveTranscriptSentenceImpl(callId, language, category, data)
        } catch (e: Throwable) {
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            if (null != handler) {
                handler.uncaughtException(Thread.currentThread(), e)
            }
        }
    }

    fun onTranscriptLanguageMismatch(callId: String?) {
        try {
            onTranscriptLanguageMismatchImpl(callId)
        } catch (e: Throwable) {
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            if (null != handler) {
                handler.uncaughtException(Thread.currentThread(), e)
            }
        }
    }


    private fun onReceivedLiveTranscriptSentenceImpl(callId: String?, language: Int, category: Int, data: ByteArray?) {
        Logger2.log(TAG, "OnReceivedLiveTranscriptionSentenceImpl begin, %s", callId)
        // Stays null if parsing throws IOException, and the log records the failure.
        var iccProto: PhoneProtos.CmmLiveTranscriptionSentenceProto? = null;
        try {
            iccProto = PhoneProtos.CmmLiveTranscriptionSentenceProto.parseFrom(data)
        } catch (e: IOException) {
            Logger2.logError(TAG, e, "OnReceivedLiveTranscriptionSentenceImpl parse data failed!")
        }
        // A sentence that failed to parse is dropped, and no listener hears about it.
        if(iccProto == null) {
            return
        }
        // Each listener is cast to ILiveTranscriptionCallListener and gets the language and
        // category values unchanged.
        val listeners = mListenerList.all
        for (listener in listeners) {
            (listener as ILiveTranscriptionCallListener).onReceivedLiveTranscriptSentence2(
                callId, language, category, iccProto
            )
        }
        Logger2.log(TAG, "OnReceivedLiveTranscriptionSentenceImpl end")
    }


    private fun onTranscriptLanguageMismatchImpl(callId: String?) {
        Logger2.log(TAG, "onTranscriptLanguageMismatchImpl begin, %s", callId)
        val listeners = mListenerList.all
        for (listener in listeners) { (listener as ILiveTranscriptionCallListener).onTranscriptLanguageMismatch2(callId)
        }
        Logger2.log(TAG, "onTranscriptLanguageMismatchImpl end")
    }

    private fun onLiveTranscriptionResultImpl(callId: String?, data: ByteArray?) {
        Logger2.log(TAG, "OnLiveTranscriptionResultImpl begin, %s", callId)
        var iccProto: PhoneProtos.CmmSIPCallLiveTranscriptionResultProto? = null;
        try {
            // Unlike the sentence path, a parse failure here does not stop the dispatch.
            iccProto = PhoneProtos.CmmSIPCallLiveTranscriptionResultProto.parseFrom(data)
        } catch (e: IOException) {
            Logger2.logError(TAG, e, "OnLiveTranscriptionResultImpl parse data failed!")
        }

        // Listeners receive iccProto even when it is null after a failed parse, so
        // onLiveTranscriptionResult2 implementations must handle a null info.
        val listeners = mListenerList.all
        for (listener in listeners) {
            (listener as ILiveTranscriptionCallListener).onLiveTranscriptionResult2(callId, iccProto)
        }
        Logger2.log(TAG, "OnLiveTranscriptionResultImpl end")

    }


    interface ILiveTranscriptionCallListener : ListenerCallback {
        fun onReceivedLiveTranscriptSentence2(
            callId: String?,
            language: Int,
            category: Int,
            info: PhoneProtos.CmmLiveTranscriptionSentenceProto?
        )

        fun onTranscriptLanguageMismatch2(callId: String?)

        fun onLiveTranscriptionResult2(
            callId: String?,
            info: PhoneProtos.CmmSIPCallLiveTranscriptionResultProto?
        )
    }

    /**
     * Gives empty bodies for all three callbacks, so a subclass overrides only the ones it needs.
     */
    open class ILiveTranscriptionCallListenerAdapter : ILiveTranscriptionCallListener {
        override fun onReceivedLiveTranscriptSentence2(
            callId: String?,
            language: Int,
            category: Int,
            info: PhoneProtos.CmmLiveTranscriptionSentenceProto?
        ) {
        }

        override fun onTranscriptLanguageMismatch2(callId: String?) {
        }

        override fun onLiveTranscriptionResult2(
            callId: String?,
            info: PhoneProtos.CmmSIPCallLiveTranscriptionResultProto?
        ){
        }
    }

    companion object {
        const val TAG = "ILiveTranscriptionCallListenerUI"

        /**
         * Created once on first access under a lock; ILiveTranscriptionCallController.setListener
         * reads it.
         */
        @JvmStatic
        val instance: ILiveTranscriptionCallListenerUI by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ILiveTranscriptionCallListenerUI() }
    }

    private external fun nativeInitImpl(): Long

    private external fun nativeUninitImpl(nativeHandle: Long)
}
