/*
 * Fronts a native meeting-integration service handle for calls. Each public method checks the
 * handle and some of its arguments in Kotlin, converts nullable strings with
 * StringUtils.safeString, and forwards to a matching native method. A zero handle makes every
 * method return a fixed fallback without touching native code: false, 0 for meetingState, 3 for
 * transferToMeeting, or nothing for the listener methods. State callbacks are wired through the
 * shared IMeetingIntegrationServiceListenerUI instance. setListener initializes that instance on
 * demand, while removeListener only detaches an instance that is already initialized.
 */
package com.belrozo.videobox.sip.server

import android.text.TextUtils
import us.zoom.proguard.StringUtils

class IMeetingIntegrationService(handle: Long) {

    /**
     * Fixed at construction; every method treats zero as having no service.
     */
    val nativeHandle: Long

    init {
        nativeHandle = handle
    }

    /**
     * 设置meeting的状态回调 listener
     */
    fun setListener() {
        if (nativeHandle == 0L) {
            return
        }
        val listener = IMeetingIntegrationServiceListenerUI.instance
        // Initializes the shared listener on first use; if init returns 0, nothing is registered
        // with the native service.
        if (!listener.initialized()) {
            if (listener.init() == 0L) {
                return
            }
        }
        setListenerImpl(nativeHandle, listener.mNativeHandler)
    }

    /**
     * 释放 meeting 的状态回调 listener
     */
    fun removeListener() {
        if (nativeHandle == 0L) {
            return
        }
        val listener = IMeetingIntegrationServiceListenerUI.instance
        // Unlike setListener, this never initializes the listener: an uninitialized one is simply
        // left alone and the method returns.
        if (!listener.initialized()) {
            return
        }
        removeListenerImpl(nativeHandle, listener.mNativeHandler)
    }

    val meetingState: Int
        /**
         * 获取iMeeting的状态
         * @return 状态值
         */
        get() {
            // Returns 0 for a missing handle, so callers cannot tell it apart from a native state
            // value of 0.
            if (nativeHandle == 0L) {
                return 0
            }
            return getMeetingStateImpl(nativeHandle)
        }

    /**
     * 转接会议
     * @param callId 呼叫ID
     * @return 结果码
     */
    fun transferToMeeting(callId: String?): Int {
        // An empty or null callId and a missing handle both give result code 3, the same code for
        // either failure.
        if (TextUtils.isEmpty(callId)) {
            return 3
        }
        if (nativeHandle == 0L) {
            return 3
        }
        // callId is known to be non-empty here; safeString gives the non-null String that the
        // native parameter requires.
        val pCallId = StringUtils.safeString(callId)
        return transferToMeetingImpl(nativeHandle, pCallId)
    }

    /**
     * 发起会议
     * @param callId callId 呼叫ID
     * @return 是否成功
     */
    fun startMeeting(callId: String?): Boolean {
        if (nativeHandle == 0L) {
            return false
        }
        var result = false
        // There is no emptiness check here: a null or empty callId still reaches the native call
        // after safeString.
        val pCallId = StringUtils.safeString(callId)
        result = startMeetingImpl(nativeHandle, pCallId)
        return result
    }

    /**
     * 通过PMI会议链接加入会议
     * @param callId 呼叫ID
     * @param pmiLinkName  PMI会议链接名称
     * @param pwd  会议密码
     * @return 是否成功
     */
    fun joinMeetingByPMILink(callId: String?, pmiLinkName: String?, pwd: String?): Boolean {
        if (nativeHandle == 0L) {
            return false
        }
        // Only callId is required; a null link name or password is passed on through safeString.
        if (StringUtils.isEmptyOrNull(callId)
        ) {
            return false
        }
        val pCallId = StringUtils.safeString(callId)
        val pLinkName = StringUtils.safeString(pmiLinkName)
        val pUserName = StringUtils.safeString(pwd)
        return joinMeetingByPMILinkImpl(nativeHandle, pCallId, pLinkName, pUserName)
    }

    /**
     * 升级当前呼叫到会议中。
     * @param callId 呼叫ID
     * @param nMeetingNumber 会议号
     * @param pwd 会议密码
     * @return 是否成功
     */
    fun upgradeToMeeting(callId: String?, nMeetingNumber: Long, pwd: String?): Boolean {
        if (nativeHandle == 0L) {
            return false
        }
        var result = false
        if (TextUtils.isEmpty(callId)) {
            return false
        }
        // The password may be null and reaches native code through safeString, while callId must
        // be non-empty.
        val pCallId = StringUtils.safeString(callId)
        val pPassword = StringUtils.safeString(pwd)
        result = upgradeToMeetingImpl(nativeHandle, pCallId, nMeetingNumber, pPassword)
        return result
    }

    /**
     * enter meeting
     * @param callId 呼叫ID
     * @param nMeetingNumber 会议号
     * @param pwd 会议密码
     * @param type 类型
     * @param nMeetingOptions 会议选项
     * @return 是否成功
     */
    fun joinMeeting(
        callId: String?,
        nMeetingNumber: Long,
        pwd: String?,
        type: Int,
        nMeetingOptions: Int
    ): Boolean {
        if (nativeHandle == 0L) {
            return false
        }
        // Neither callId nor pwd is checked, and type and nMeetingOptions are passed through
        // unchanged.
        val pCallId = StringUtils.safeString(callId)
        val pPassword = StringUtils.safeString(pwd)
        return joinMeetingImpl(
            nativeHandle,
            pCallId,
            nMeetingNumber,
            pPassword,
            type,
            nMeetingOptions
        )
    }

    /**
     * 开启或者关闭audio
     * @param mute 开关
     */
    fun notifyMeetingToTurnOnOffAudio(mute: Boolean): Boolean {
        // Forwards mute as given; a zero handle returns false without notifying.
        return if (nativeHandle == 0L) {
            false
        } else notifyMeetingToTurnOnOffAudioImpl(nativeHandle, mute)
    }

    /**
     * 判断是否在当前会议中
     * @param meetingid 会议号
     * @return boolean
     */
    fun isInCurrentMeeting(meetingid: Long): Boolean {
        // meetingid is forwarded as is; a zero handle gives false.
        return if (nativeHandle == 0L) {
            false
        } else isInCurrentMeetingImpl(nativeHandle, meetingid)
    }

    fun stopCurrentMeet(): Boolean {
        if (nativeHandle != 0L) {
            return stopCurrentMeetImpl(nativeHandle)
        }
        return false
    }

    /**
     * 判断对方是否支持PMILinkName
     * @param callId 呼叫ID
     * @return 是否支持
     */
    fun isPeerSupportPMILinkName(callId: String): Boolean {
        if (nativeHandle == 0L) {
            return false
        }
        var isSupport = false
        // callId is non-null by type and is passed on without an emptiness check.
        isSupport = isPeerSupportPMILinkNameImpl(nativeHandle, callId)
        return isSupport
    }

    /**
     * invite phoneCall users attend meeting by meeting id
     * @param calledNumber is phone.
     * @param nMeetingNumber is meeting id.
     * @param pwd is meeting password.
     * @param optionsFlags is the meeting options .
     */
    fun inviteToMeetingByMeetingID(
        calledNumber: String?,
        nMeetingNumber: Long,
        pwd: String?,
        optionsFlags: Int
    ): Boolean {
        if (nativeHandle == 0L) {
            return false
        }
        var result = false
        // The !! below relies on this check rejecting a null calledNumber.
        if (StringUtils.isEmptyOrNull(calledNumber)) {
            return false
        }
        // A null pwd is allowed and is passed on through safeString.
        val pPassword = StringUtils.safeString(pwd)
        result = inviteToMeetingByMeetingIDImpl(
            nativeHandle,
            calledNumber!!,
            nMeetingNumber,
            pPassword,
            optionsFlags
        )
        return result
    }

    /**
     * invite phoneCall users attend meeting by pmi link name
     * @param calledNumber is phone.
     * @param pmiLinkName is pmilinkname.
     * @param pwd is meeting password.
     */
    fun inviteToMeetingByPMILinkName(
        calledNumber: String?,
        pmiLinkName: String?,
        pwd: String?
    ): Boolean {
        if (nativeHandle == 0L) {
            return false
        }
        var result = false
        // calledNumber is required. The link name and password may be null and go through
        // safeString, and pwd is passed as the native userName argument.
        if (StringUtils.isEmptyOrNull(calledNumber)) {
            return false
        }
        val pMeetingLinkName = StringUtils.safeString(pmiLinkName)
        val pUserName = StringUtils.safeString(pwd)
        result = inviteToMeetingByPMILinkNameImpl(
            nativeHandle,
            calledNumber!!,
            pMeetingLinkName,
            pUserName
        )
        return result
    }

    fun isMeetingE2EEEnabled(): Boolean {
        // Returns false both for a zero handle and for a native false, so callers see the two
        // cases the same way.
        if (nativeHandle == 0L) {
            return false
        }
        return isMeetingE2EEEnabledImpl(nativeHandle)
    }

    /**
     * send cancel meeting invite result
     * @param callId call id
     * @param result result
     * @return are send meeting cancel invite result
     */
    fun sendCancelMeetingResult(callId: String?, result: Int): Boolean {
        // A zero handle and an empty callId both return false before native code is called.
        if (nativeHandle == 0L) {
            return false
        }
        if (StringUtils.isEmptyOrNull(callId)) {
            return false
        }
        val pSessionId = StringUtils.safeString(callId)
        return sendCancelMeetingResultImpl(nativeHandle, pSessionId, result)
    }


    /**
     * Every native method takes the service handle first, and none of the Kotlin wrappers above
     * calls one with a zero handle.
     */
    private external fun setListenerImpl(nativeHandle: Long, nativeHandleListener: Long)
    private external fun removeListenerImpl(nativeHandle: Long, nativeHandleListener: Long)
    private external fun getMeetingStateImpl(nativeHandle: Long): Int
    private external fun transferToMeetingImpl(nativeHandle: Long, config: String): Int
    private external fun startMeetingImpl(nativeHandle: Long, config: String): Boolean
    private external fun joinMeetingByPMILinkImpl(
        nativeHandle: Long,
        version: String,
        linkName: String,
        userName: String
    ): Boolean

    private external fun upgradeToMeetingImpl(
        nativeHandle: Long,
        callId: String,
        nMeetingNumber: Long,
        password: String
    ): Boolean

    private external fun joinMeetingImpl(
        nativeHandle: Long,
        config: String,
        nMeetingNumber: Long,
        password: String,
        type: Int,
        nMeetingOptions: Int
    ): Boolean

    private external fun notifyMeetingToTurnOnOffAudioImpl(
        nativeHandle: Long,
        mute: Boolean
    ): Boolean

    private external fun isInCurrentMeetingImpl(nativeHandle: Long, id: Long): Boolean
    private external fun stopCurrentMeetImpl(nativeHandle: Long): Boolean
    private external fun isPeerSupportPMILinkNameImpl(
        nativeHandle: Long,
        config: String
    ): Boolean

    private external fun inviteToMeetingByMeetingIDImpl(
        nativeHandle: Long, config: String,
        nMeetingNumber: Long, password: String, nMeetingOptions: Int
    ): Boolean

    private external fun inviteToMeetingByPMILinkNameImpl(
        nativeHandle: Long, config: String,
        meetingLinkName: String, userName: String
    ): Boolean

    private external fun isMeetingE2EEEnabledImpl(nativeHandle: Long): Boolean
    private external fun sendCancelMeetingResultImpl(
        nativeHandle: Long,
        sessionId: String,
        result: Int
    ): Boolean
}
