/*
 * Wraps a native voicemail service handle, and every public method returns a fixed fallback (0,
 * false or null) while nativeHandle is 0, otherwise forwarding to a private external function.
 * Lookups by call ID reject null or empty IDs before crossing into native code. Results come back
 * either as a raw native handle wrapped in CmmSIPVoiceMailItem or as protobuf bytes parsed here,
 * with parse failures logged under TAG and turned into null.
 */
package com.belrozo.videobox.sip.server

import com.belrozo.videobox.ptapp.PhoneProtos
import us.zoom.proguard.CmmSIPVoiceMailItemBean
import us.zoom.proguard.Logger2

/**
 * nativeHandle is fixed at construction, so a service built with 0 answers every call with its
 * fallback value for its whole lifetime.
 */
class CmmVoicemailService(val nativeHandle: Long) {
    fun getVoicemailSelectFilterType(): Int {
        return if (nativeHandle == 0L) {
            0
        } else getVoicemailSelectFilterTypeImpl(nativeHandle)
    }

    fun isVoicemailFilterSelected(filterType: Int): Boolean {
        return if (nativeHandle == 0L) {
            false
        } else isVoicemailFilterSelectedImpl(nativeHandle, filterType)
    }

    /**
     * Returns a wrapper around a live native item handle, and a native result of 0 means no
     * voicemail matches the call ID, giving null rather than a wrapper around 0.
     */
    fun getVoiceMailItemByCallID(callID: String?): CmmSIPVoiceMailItem? {
        return if (nativeHandle == 0L) {
            null
        } else if (callID == null || callID.isEmpty()) {
            null
        } else {
            val handle = getVoiceMailItemByCallIDImpl(nativeHandle, callID)
            if (handle == 0L) {
                null;
            } else CmmSIPVoiceMailItem(handle)
        }
    }

    /**
     * The returned Boolean is the native result, and false also covers the case where there is no
     * handle.
     */
    fun setVoicemailSelectFilterType(filterType: Int, value: Boolean): Boolean {
        return if (nativeHandle == 0L) {
            false
        } else setVoicemailSelectFilterTypeImpl(nativeHandle, filterType, value)
    }

    /**
     * Unlike getVoiceMailItemByCallID, this returns a bean decoded from a serialized
     * PBXVoiceMailHistoryProto snapshot rather than a wrapper around a live handle.
     */
    fun getVoiceMailItemBean(callID: String?): CmmSIPVoiceMailItemBean? {
        if (nativeHandle == 0L) {
            return null
        }
        if (callID == null || callID.isEmpty()) {
            return null
        }
        val byteArray = getVoiceMailItemBeanByCallIDImpl(
            nativeHandle,
            callID
        )
        // Null or empty bytes mean no item, and they are rejected here because parsing an empty
        // array would still yield a default proto instead of null.
        if (byteArray == null || byteArray.isEmpty()) {
            return null
        }
        val ptInfo: PhoneProtos.PBXVoiceMailHistoryProto
        try {
            ptInfo = PhoneProtos.PBXVoiceMailHistoryProto.parseFrom(byteArray)
        } catch (e: Exception) {
            Logger2.error(CmmVoicemailService.Companion.TAG, e, "[getVoiceMailItemBeanByCallID]")
            return null
        }
        return CmmSIPVoiceMailItemBean.fromProto(ptInfo)
    }

    /**
     * Null stands for no handle, no data and a parse failure alike, so callers cannot tell these
     * cases apart.
     */
    fun getVoicemailSharedRelationships(): List<PhoneProtos.CmmSIPVoiceMailSharedRelationshipProto>? {
        if (nativeHandle == 0L) {
            return null
        }
        val byteArray = getVoicemailSharedRelationshipsImpl(nativeHandle)
        if (byteArray == null || byteArray.isEmpty()) {
            return null
        }
        return try {
            val ptInfo = PhoneProtos.CmmSIPVoiceMailSharedRelationshipProtoList.parseFrom(byteArray)
            // relationshipListList is the repeated relationship field of the decoded list message.
            ptInfo?.relationshipListList
        } catch (e: Exception) {
            Logger2.error(
                CmmVoicemailService.Companion.TAG,
                e,
                "[getVoicemailSharedRelationships]"
            )
            null
        }
    }

    fun hasAllLinesFilterChecked(): Boolean {
        return if (nativeHandle == 0L) {
            false
        } else hasAllLinesFilterCheckedImpl(nativeHandle)
    }

    fun hasEnabledLineFilters(): Boolean {
        return if (nativeHandle == 0L) {
            false
        } else hasEnabledLineFiltersImpl(nativeHandle)
    }

    private external fun getVoicemailSelectFilterTypeImpl(handle: Long): Int
    private external fun isVoicemailFilterSelectedImpl(handle: Long, filterType: Int): Boolean
    private external fun getVoiceMailItemByCallIDImpl(handle: Long, callID: String): Long
    private external fun setVoicemailSelectFilterTypeImpl(
        handle: Long,
        filterType: Int,
        value: Boolean
    ): Boolean

    private external fun getVoiceMailItemBeanByCallIDImpl(handle: Long, callID: String): ByteArray?
    private external fun getVoicemailSharedRelationshipsImpl(handle: Long): ByteArray?
    private external fun hasAllLinesFilterCheckedImpl(handle: Long): Boolean
    private external fun hasEnabledLineFiltersImpl(handle: Long): Boolean
    private external fun removeEventSinkImpl(handle: Long, sink: Long)
    private external fun setEventSinkImpl(handle: Long, sink: Long)

    companion object {
        // Shared log tag for the parse-failure errors above.
        const val TAG = "CmmVoicemailService"
    }
}
