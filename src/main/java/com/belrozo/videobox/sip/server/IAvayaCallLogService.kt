/*
 * Forwards call-log operations to an Avaya native service handle, and every method does nothing or
 * returns false or null while that handle is 0. Listener registration goes through the shared
 * IAvayaCallLogServiceListenerUI singleton, which must hold a native handler before it can be
 * attached. setListener therefore initializes it lazily, while removeListener only detaches one
 * that already exists. Deletion and update requests are serialized into PhoneProtos messages and
 * passed down as bytes, and getCallHistoryByID goes the other way by parsing native bytes into a
 * CallHistoryProto.
 */
package com.belrozo.videobox.sip.server

import com.belrozo.videobox.ptapp.PhoneProtos
import com.belrozo.videobox.sip.CallHistory

class IAvayaCallLogService(val nativeHandle: Long) {

    /**
     * If the singleton's init() returns 0, nothing is registered and the failure is silent to the
     * caller.
     */
    fun setListener() {
        if (nativeHandle == 0L)
            return
        val listenerUI = IAvayaCallLogServiceListenerUI.instance
        if (!listenerUI.initialized()) {
            val result = listenerUI.init()
            if (result == 0L)
                return
        }
        setListenerImpl(nativeHandle, listenerUI.mNativeHandler)
    }

    /**
     * Does not initialize the singleton, because an uninitialized one has no handler that could
     * have been registered.
     */
    fun removeListener() {
        if (nativeHandle == 0L)
            return
        val listenerUI = IAvayaCallLogServiceListenerUI.instance
        if (!listenerUI.initialized()) {
            return
        }
        removeListenerImpl(nativeHandle, listenerUI.mNativeHandler)
    }

    fun requestDeleteAllCallHistory(): Boolean {
        return if (nativeHandle == 0L) {
            false
        } else requestDeleteAllCallHistoryImpl(nativeHandle)
    }

    /**
     * Null or empty lists return false without a native call, and otherwise each CallHistory
     * becomes one DeleteCallHistoryInput in a single DeleteCallHistoryInputList sent as bytes, so
     * two entries produce one request holding two inputs.
     */
    fun requestDeleteCallHistoryEx(deleteInputList: List<CallHistory>?): Boolean {
        if (nativeHandle == 0L) {
            return false
        }
        if (deleteInputList == null || deleteInputList.isEmpty()) {
            return false
        }
        val builder = PhoneProtos.DeleteCallHistoryInputList.newBuilder()
        for (callHistory in deleteInputList) {
            val deleteInputBuilder = PhoneProtos.DeleteCallHistoryInput.newBuilder()
            // Local IDs go into dataId and all others into dialogId, so an entry with
            // isLocalGeneratedId true and id "x" sends dataId "x" and leaves dialogId unset.
            if (callHistory.isLocalGeneratedId)
                deleteInputBuilder.setDataId(callHistory.id)
            else
                deleteInputBuilder.setDialogId(callHistory.id)
            // Start and end time are both set from the single callHistory.time value.
            deleteInputBuilder.setNumber(callHistory.number)
                .setStartTime(callHistory.time)
                .setEndTime(callHistory.time)
            val deleteInput = deleteInputBuilder.build()
            builder.addInputList(deleteInput)
        }

        val inputList = builder.build()
        return requestDeleteCallHistoryExImpl(
            nativeHandle,
            inputList.toByteArray()
        )
    }

    fun getCallHistoryByID(id: String?): PhoneProtos.CallHistoryProto? {
        var callHistoryProto: PhoneProtos.CallHistoryProto? = null
        if (nativeHandle == 0L)
            return callHistoryProto
        // Blank IDs such as "  " are rejected here too, which is stricter than the empty-only
        // check in the voicemail lookups.
        if (id.isNullOrBlank())
            return callHistoryProto
        val byteArray = getCallHistoryByIDImpl(nativeHandle, id)
        try {
            callHistoryProto = PhoneProtos.CallHistoryProto.parseFrom(byteArray)
        } catch (e: Exception) {
            // unparsable data yields null
        }
        return callHistoryProto
    }

    /**
     * A null proto returns false without any native call, and otherwise the whole proto is
     * re-serialized and the native result is returned.
     */
    fun updateCallHistory(callHistoryProto: PhoneProtos.CallHistoryProto?): Boolean {
        val ret = false
        if (nativeHandle == 0L)
            return ret

        return if (callHistoryProto == null) {
            false
        } else updateCallHistoryImpl(nativeHandle, callHistoryProto.toByteArray())
    }

    private external fun setListenerImpl(handle: Long, listener: Long)
    private external fun removeListenerImpl(handle: Long, listener: Long)
    private external fun requestDeleteAllCallHistoryImpl(handle: Long): Boolean
    private external fun requestDeleteCallHistoryExImpl(
        handle: Long,
        inputList: ByteArray
    ): Boolean

    private external fun getMissedCallHistoryCountImpl(handle: Long): Int
    private external fun clearMissedCallHistoryImpl(handle: Long): Boolean
    private external fun updateCallHistoryImpl(handle: Long, bytes: ByteArray): Boolean
    private external fun loadCallHistoryImpl(handle: Long): ByteArray?
    private external fun getCallHistoryByIDImpl(handle: Long, id: String?): ByteArray?
}
