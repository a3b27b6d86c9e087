/*
 * Receives call-log events and fans each one out to every registered CmmSipCallStatusUIListener.
 * Four of the public On* entry points delegate to private Impl methods inside a catch-all that
 * passes any Throwable to the thread's default uncaught-exception handler, while
 * OnNotifyCallHistoryUpdated dispatches directly. Payloads arrive as protobuf bytes and are parsed
 * in the Impl methods, and a parse failure is logged and drops the event before any listener sees
 * it. One lazily created instance is shared, and IAvayaCallLogService calls init() on it and
 * registers its mNativeHandler with the native service.
 */
package com.belrozo.videobox.sip.server

import com.belrozo.videobox.ptapp.PhoneProtos
import us.google.protobuf.InvalidProtocolBufferException
import us.zoom.proguard.ListenerCallback
import us.zoom.proguard.Logger2

internal class IAvayaCallLogServiceListenerUI : NativeListenerBase() {
    /**
     * The bytes decode into a CallHistoryList, and its callhistorysList is handed to each
     * listener, so a payload holding three entries gives every listener one call with a
     * three-element list.
     */
    private fun OnRefreshCallHistoryImpl(historyList: ByteArray) {
        Logger2.info(TAG, "OnRefreshCallHistoryImpl begin")
        var callHistoryList: PhoneProtos.CallHistoryList? = null
        try {
            callHistoryList = PhoneProtos.CallHistoryList.parseFrom(historyList)
        } catch (e: InvalidProtocolBufferException) {
            Logger2.error(TAG, e, "OnRefreshCallHistoryImpl, parse content failed!")
        }
        if (callHistoryList == null)
            return
        val listeners = mListenerList.all
        for (listener1 in listeners) {
            // Every entry in mListenerList must implement CmmSipCallStatusUIListener, otherwise
            // this cast throws and the wrapping On* method forwards the error to the
            // uncaught-exception handler.
            val listener = listener1 as CmmSipCallStatusUIListener
            listener.onRefreshCallHistory(callHistoryList.callhistorysList)
        }
        Logger2.info("IPBXCallServiceListenerUI", "OnRefreshCallHistoryImpl end")
    }

    private fun OnDeletedAllCallHistoryImpl(errorCode: Int) {
        Logger2.info(TAG, "OnDeletedAllCallHistoryImpl begin, errorCode: ${errorCode}")
        val listeners = mListenerList.all
        for (listener1 in listeners) {
            val listener = listener1 as CmmSipCallStatusUIListener
            listener.onDeletedAllCallHistory(errorCode)
        }
        Logger2.info("IPBXCallServiceListenerUI", "OnDeletedAllCallHistoryImpl end")
    }

    /**
     * The decoded inputListList carries the same DeleteCallHistoryInput messages that
     * requestDeleteCallHistoryEx serializes, together with the errorCode for that deletion.
     */
    private fun OnDeletedCallHistoryExImpl(errorCode: Int, inputList: ByteArray) {
        Logger2.info(TAG, "OnDeletedCallHistoryExImpl begin, errorCode: ${errorCode}")
        var deleteCallHistoryInputList: PhoneProtos.DeleteCallHistoryInputList? = null
        try {
            deleteCallHistoryInputList = PhoneProtos.DeleteCallHistoryInputList.parseFrom(inputList)
        } catch (e: InvalidProtocolBufferException) {
            Logger2.error(TAG, e, "OnDeletedCallHistoryExImpl, parse content failed!")
        }
        if (deleteCallHistoryInputList == null)
            return
        val listeners = mListenerList.all
        for (listener1 in listeners) {
            val listener = listener1 as CmmSipCallStatusUIListener
            listener.onDeletedCallHistoryEx(
                errorCode,
                deleteCallHistoryInputList.inputListList
            )
        }
        Logger2.info("IPBXCallServiceListenerUI", "OnDeletedCallHistoryExImpl end")
    }

    /**
     * Parses a single CallHistoryProto and hands the same instance to each listener.
     */
    private fun OnNewCallLogGeneratedImpl(data: ByteArray) {
        Logger2.info(TAG, "OnNewCallLogGeneratedImpl begin")
        var callHistoryProto: PhoneProtos.CallHistoryProto? = null
        try {
            callHistoryProto = PhoneProtos.CallHistoryProto.parseFrom(data)
        } catch (e: InvalidProtocolBufferException) {
            Logger2.error(TAG, e, "OnNewCallLogGeneratedImpl, parse content failed!")
        }
        if (callHistoryProto == null)
            return
        val listeners = mListenerList.all
        for (listener1 in listeners) {
            val listener = listener1 as CmmSipCallStatusUIListener
            listener.onNewCallLogGenerated(callHistoryProto)
        }
        Logger2.info("IPBXCallServiceListenerUI", "OnNewCallLogGeneratedImpl end")
    }

    /**
     * The returned value is what IAvayaCallLogService treats as failure when it is 0.
     */
    override fun nativeInit(): Long {
        return nativeInitImpl()
    }

    /**
     * Releases the native peer only when initialized, then sets mNativeHandler back to 0.
     */
    override fun nativeUninit() {
        if (initialized()) {
            nativeUninitImpl(mNativeHandler)
            mNativeHandler = 0
        }
    }

    fun OnRefreshCallHistory(historyList: ByteArray) {
        try {
            OnRefreshCallHistoryImpl(historyList)
        } catch (e: Throwable) {
            // Reporting through the default handler keeps the exception from propagating out of
            // this method, and if no default handler is set the Throwable is dropped.
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            handler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    /**
     * Has no payload to parse and no catch-all, so an exception thrown by a listener propagates to
     * the caller.
     */
    fun OnNotifyCallHistoryUpdated() {
        Logger2.info("IPBXCallServiceListenerUI", "OnNotifyCallHistoryUpdated begin")
        val listeners = mListenerList.all
        for (listener1 in listeners) {
            val listener = listener1 as CmmSipCallStatusUIListener
            listener.onNotifyCallHistoryUpdated()
        }
        Logger2.info("IPBXCallServiceListenerUI", "OnNotifyCallHistoryUpdated end")
    }

    fun OnNewCallLogGenerated(data: ByteArray) {
        try {
            OnNewCallLogGeneratedImpl(data)
        } catch (e: Throwable) {
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            handler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    fun OnDeletedAllCallHistory(errorCode: Int) {
        try {
            OnDeletedAllCallHistoryImpl(errorCode)
        } catch (e: Throwable) {
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            handler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    fun OnDeletedCallHistoryEx(errorCode: Int, inputList: ByteArray) {
        try {
            OnDeletedCallHistoryExImpl(errorCode, inputList)
        } catch (e: Throwable) {
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            handler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    private external fun nativeInitImpl(): Long
    private external fun nativeUninitImpl(handler: Long)

    /**
     * Every method has an empty default body, so a listener overrides only the events it needs.
     */
    interface CmmSipCallStatusUIListener : ListenerCallback {

        fun onRefreshCallHistory(historyList: List<PhoneProtos.CallHistoryProto>) {

        }

        fun onNotifyCallHistoryUpdated() {

        }

        fun onNewCallLogGenerated(data: PhoneProtos.CallHistoryProto) {

        }

        fun onDeletedAllCallHistory(errorCode: Int) {

        }

        fun onDeletedCallHistoryEx(errorCode: Int, inputList: List<PhoneProtos.DeleteCallHistoryInput>) {

        }
    }

    companion object {
        private const val TAG = "IAvayaWebServiceListenerUI"

        /**
         * Created on first access under synchronized lazy initialization, so all callers share one
         * instance and therefore one native handler.
         */
        @JvmStatic
        val instance: IAvayaCallLogServiceListenerUI by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            IAvayaCallLogServiceListenerUI()
        }
    }
}
