/*
 * Wraps a native park-service object, identified by a Long handle, behind Kotlin getters and
 * methods. Each member first checks that the handle is non-zero, then calls a private external
 * function with the handle as its first argument. Most external functions return serialized
 * protobuf bytes, which are parsed into PhoneProtos messages or unwrapped into their repeated list
 * field. Null or empty bytes and parse failures produce null instead of an exception.
 * setPBXParkServiceListener links the IPBXParkServiceListenerUI singleton's native handler to this
 * service so that native park events reach its listeners.
 */
package com.belrozo.videobox.sip.server

import com.belrozo.videobox.ptapp.PhoneProtos
import us.google.protobuf.InvalidProtocolBufferException
import us.zoom.proguard.Logger2

/**
 * nativeHandle is fixed at construction; a value of 0 means there is no native object, and every
 * member returns null, false or nothing in that case without calling native code.
 */
class IPBXParkService(private val nativeHandle: Long) {

    companion object {
        private const val TAG = "IPBXParkService"
    }

    /**
     * Recomputed on every read through a native call and never cached, so two reads can return
     * different lists.
     */
    val allCallParkGroup: List<PhoneProtos.CallParkGroupProto>?
        get() {
            if (nativeHandle == 0L) {
                return null
            }
            val result: ByteArray? = getAllCallParkGroupImpl(nativeHandle)
            try {
                // An empty array is treated like null, so zero bytes give null rather than an
                // empty parsed list; a caller sees null both for "no data" and for "failed".
                if (!(result == null || result.isEmpty())) {
                    val callParkGroupList: PhoneProtos.CallParkGroupListProto? =
                        PhoneProtos.CallParkGroupListProto.parseFrom(result)
                    if (callParkGroupList != null) {
                        return callParkGroupList.callParkGroupsList
                    }
                }
            } catch (e: InvalidProtocolBufferException) {
                Logger2.error(TAG, e, "[getAllCallParkGroup] exception")
            }
            return null
        }

    /**
     * Same fetch, parse and unwrap steps as allCallParkGroup, but backed by the user-level native
     * query.
     */
    val userLevelParkGroupList: List<PhoneProtos.CallParkGroupProto>?
        get() {
            if (nativeHandle == 0L) {
                return null
            }
            val result: ByteArray? = getUserLevelParkGroupListImpl(nativeHandle)
            try {
                if (!(result == null || result.isEmpty())) {
                    val callParkGroupList: PhoneProtos.CallParkGroupListProto? =
                        PhoneProtos.CallParkGroupListProto.parseFrom(result)
                    if (callParkGroupList != null) {
                        return callParkGroupList.callParkGroupsList
                    }
                }
            } catch (e: InvalidProtocolBufferException) {
                Logger2.error(TAG, e, "[getUserLevelParkGroupList] exception")
            }
            return null
        }

    /**
     * Returns the parsed message itself rather than a list field, so a caller gets one cross-site
     * group object or null.
     */
    val publicCallParkCrossSiteGroup: PhoneProtos.PublicCallParkCrossSiteGroupProto?
        get() {
            if (nativeHandle == 0L) {
                return null
            }
            val result: ByteArray? = getPublicCallParkCrossSiteGroupImpl(nativeHandle)
            try {
                if (!(result == null || result.isEmpty())) {
                    return PhoneProtos.PublicCallParkCrossSiteGroupProto.parseFrom(result)
                }
            } catch (e: InvalidProtocolBufferException) {
                Logger2.error(TAG, e, "[getPublicCallParkCrossSiteGroup] exception")
            }
            return null
        }

    /**
     * Unwraps the aimedParkCodes repeated field from the list wrapper message; an empty repeated
     * field gives an empty list, while missing bytes give null.
     */
    val aimedCallParkList: List<PhoneProtos.CmmAimedParkCodeInfoProto>?
        get() {
            if (nativeHandle == 0L) {
                return null
            }
            val result: ByteArray? = getAimedCallParkListImpl(nativeHandle)
            try {
                if (!(result == null || result.isEmpty())) {
                    val cmmAimedParkCodeInfoList: PhoneProtos.CmmAimedParkCodeInfoListProto? =
                        PhoneProtos.CmmAimedParkCodeInfoListProto.parseFrom(result)
                    if (cmmAimedParkCodeInfoList != null) {
                        return cmmAimedParkCodeInfoList.aimedParkCodesList
                    }
                }
            } catch (e: InvalidProtocolBufferException) {
                Logger2.error(TAG, e, "[getAimedCallParkList] exception")
            }
            return null
        }

    /**
     * Same shape as aimedCallParkList, but filled from the public-list native query.
     */
    val publicAimedCallParkList: List<PhoneProtos.CmmAimedParkCodeInfoProto>?
        get() {
            if (nativeHandle == 0L) {
                return null
            }
            val result: ByteArray? = getPublicAimedCallParkListImpl(nativeHandle)
            try {
                if (!(result == null || result.isEmpty())) {
                    val cmmAimedParkCodeInfoList: PhoneProtos.CmmAimedParkCodeInfoListProto? =
                        PhoneProtos.CmmAimedParkCodeInfoListProto.parseFrom(result)
                    if (cmmAimedParkCodeInfoList != null) {
                        return cmmAimedParkCodeInfoList.aimedParkCodesList
                    }
                }
            } catch (e: InvalidProtocolBufferException) {
                Logger2.error(TAG, e, "[getPublicAimedCallParkList] exception")
            }
            return null
        }

    fun getNativeHandle(): Long {
        return nativeHandle
    }

    /**
     * Does nothing without a native service. The listener singleton is initialized first if
     * needed, because its mNativeHandler is what gets registered.
     */
    fun setPBXParkServiceListener() {
        if (nativeHandle == 0L) {
            return
        }
        val parkServiceListenerUI: IPBXParkServiceListenerUI =
            IPBXParkServiceListenerUI.instance
        // init() runs only when the listener is not yet initialized; a 0 result from it stops
        // registration, so a 0 handler is never passed on from a fresh init.
        if (!parkServiceListenerUI.initialized() && parkServiceListenerUI.init() == 0L) {
            return
        }
        setPBXParkServiceListenerImpl(nativeHandle, parkServiceListenerUI.mNativeHandler)
    }

    /**
     * A null groupId returns null before any native call, the same as a 0 handle.
     */
    fun getPrivateAimedCallParkList(groupId: String?): List<PhoneProtos.CmmAimedParkCodeInfoProto>? {
        if (nativeHandle == 0L || groupId == null) {
            return null
        }
        val result: ByteArray? = getPrivateAimedCallParkListImpl(nativeHandle, groupId)
        try {
            if (!(result == null || result.isEmpty())) {
                val cmmAimedParkCodeInfoList: PhoneProtos.CmmAimedParkCodeInfoListProto? =
                    PhoneProtos.CmmAimedParkCodeInfoListProto.parseFrom(result)
                if (cmmAimedParkCodeInfoList != null) {
                    return cmmAimedParkCodeInfoList.aimedParkCodesList
                }
            }
        } catch (e: InvalidProtocolBufferException) {
            Logger2.error(TAG, e, "[getPrivateAimedCallParkList] exception")
        }
        return null
    }

    /**
     * Looks up a single aimed park entry by location number; a null locNum or an empty native
     * result gives null.
     */
    fun getAimedParkByLocNum(locNum: String?): PhoneProtos.CmmAimedParkCodeInfoProto? {
        if (nativeHandle == 0L || locNum == null) {
            return null
        }
        val result: ByteArray? = getAimedParkByLocNumtImpl(nativeHandle, locNum)
        try {
            if (!(result == null || result.isEmpty())) {
                return PhoneProtos.CmmAimedParkCodeInfoProto.parseFrom(result)
            }
        } catch (e: InvalidProtocolBufferException) {
            Logger2.error(TAG, e, "[getAimedParkByLocNum] exception")
        }
        return null
    }

    /**
     * Returns one group parsed directly from the bytes, with no list unwrapping; a null id or a 0
     * handle skips the native call.
     */
    fun getCallParkGroupByGroupId(groupId: String?): PhoneProtos.CallParkGroupProto? {
        if (nativeHandle == 0L || groupId == null) {
            return null
        }
        val result: ByteArray? = getCallParkGroupByGroupIdImpl(nativeHandle, groupId)
        try {
            if (!(result == null || result.isEmpty())) {
                return PhoneProtos.CallParkGroupProto.parseFrom(result)
            }
        } catch (e: InvalidProtocolBufferException) {
            Logger2.error(TAG, e, "[getCallParkGroupByGroupId] exception")
        }
        return null
    }

    /**
     * Same as getCallParkGroupByGroupId, but the key passed to native code is slgId.
     */
    fun getCallParkGroupBySLGExtId(slgId: String?): PhoneProtos.CallParkGroupProto? {
        if (nativeHandle == 0L || slgId == null) {
            return null
        }
        val result: ByteArray? = getCallParkGroupBySLGExtIdImpl(nativeHandle, slgId)
        try {
            if (!(result == null || result.isEmpty())) {
                return PhoneProtos.CallParkGroupProto.parseFrom(result)
            }
        } catch (e: InvalidProtocolBufferException) {
            Logger2.error(TAG, e, "[getCallParkGroupBySLGExtId] exception")
        }
        return null
    }

    /**
     * Returns nothing, so a caller gets no result or status from this call; with a 0 handle it is
     * a no-op.
     */
    fun emitQueryRequestManually() {
        if (nativeHandle == 0L) {
            return
        }
        emitQueryRequestManuallyImpl(nativeHandle)
    }

    /**
     * Returns false with no native object; otherwise returns the native result unchanged.
     * privateGroupId is passed as the native parkId argument.
     */
    fun parkCall(callId: String, isShared: Boolean, locNum: String, privateGroupId: String): Boolean {
        return if (nativeHandle == 0L) {
            false
        } else parkCallImpl(nativeHandle, callId, isShared, locNum, privateGroupId)
    }

    /**
     * JNI entry points; each takes the service handle first, and the nullable String parameters
     * are guarded by the public wrappers before any call.
     */
    private external fun getAllCallParkGroupImpl(nativeHandle: Long): ByteArray?
    private external fun getPublicCallParkCrossSiteGroupImpl(nativeHandle: Long): ByteArray?
    private external fun getUserLevelParkGroupListImpl(nativeHandle: Long): ByteArray?
    private external fun getAimedCallParkListImpl(nativeHandle: Long): ByteArray?
    private external fun getPublicAimedCallParkListImpl(nativeHandle: Long): ByteArray?
    private external fun setPBXParkServiceListenerImpl(
        nativeHandle: Long,
        listenerNativeHandle: Long
    )

    private external fun getPrivateAimedCallParkListImpl(
        nativeHandle: Long,
        groupId: String?
    ): ByteArray?

    private external fun getAimedParkByLocNumtImpl(nativeHandle: Long, locNum: String?): ByteArray?
    private external fun getCallParkGroupByGroupIdImpl(
        nativeHandle: Long,
        groupId: String?
    ): ByteArray?

    private external fun getCallParkGroupBySLGExtIdImpl(
        nativeHandle: Long,
        slgId: String?
    ): ByteArray?

    private external fun parkCallImpl(
        nativeHandle: Long,
        callId: String?,
        isShared: Boolean,
        locNum: String?,
        parkId: String?
    ): Boolean

    private external fun emitQueryRequestManuallyImpl(nativeHandle: Long)
}
