/*
 * Wraps a native SIP integration call service behind the handle given to the constructor. Every
 * public method first checks that handle: when it is 0 it returns false, 0 or null, or does
 * nothing; otherwise it calls the matching external Impl with the handle. Register info crosses
 * the native boundary as protobuf bytes, serialized on set and parsed on get. Listener methods
 * pass the native handle of the shared ISIPIntegrationServiceListenerUI singleton, and the URL
 * action API comes back wrapped in a new ISIPUrlActionAPI object.
 */
package com.belrozo.videobox.sip.server

import com.belrozo.videobox.ptapp.PhoneProtos

import us.google.protobuf.InvalidProtocolBufferException
import us.zoom.proguard.Logger2
import us.zoom.proguard.StringUtils

class ISIPIntegrationCallService(nativeHandle: Long) : SIPCallServiceBase(nativeHandle) {

    companion object {
        const val TAG = "ISIPIntegrationCallService"
    }

    /**
     * Serializes the proto with toByteArray so native code receives raw bytes; with a 0 handle
     * native code is never called and the result is false.
     */
    public override fun setRegisterInfo(integration: PhoneProtos.SipPhoneIntegration): Boolean {
        if (getNativeHandle() == 0L) {
            return false
        }

        return setRegisterInfoImpl(getNativeHandle(), integration.toByteArray())
    }

    private external fun getLastRegistrationImpl(nativeHandle: Long): Long

    private external fun getMeetingStateImpl(nativeHandle: Long): Int

    private external fun getPreviousCalloutPhonenumberImpl(nativeHandle: Long): String?

    private external fun getRegisterInfoImpl(nativeHandle: Long): ByteArray?

    private external fun getUrlActionAPIImpl(nativeHandle: Long): Long

    /**
     * Stores the previous call-out phone number in native code.
     *
     * @return the result reported by native code
     */
    public override fun setPreviousCalloutPhonenumber(phonenumber: String?): Boolean {
        if (getNativeHandle() == 0L) {
            return false
        }
        // The number goes through StringUtils.safeString before it is passed to native code.
        val number = StringUtils.safeString(phonenumber)
        return setPreviousCalloutPhonenumberImpl(getNativeHandle(), number)
    }

    /**
     * Detaches only when the listener singleton is already initialized; unlike
     * setSIPCallServiceListener, this never initializes the singleton.
     */
    public override fun removeSIPCallServiceListener() {
        if (getNativeHandle() == 0L) {
            return
        }

        val sinkUI = ISIPIntegrationServiceListenerUI.instance
        if (!sinkUI.initialized()) {
            return
        }
        removeSIPCallServiceListenerImpl(getNativeHandle(), sinkUI.mNativeHandler)
    }

    public override fun getLastRegistration(): Long {
        if (getNativeHandle() == 0L) {
            return 0
        }
        return getLastRegistrationImpl(getNativeHandle())
    }

    public override fun getMeetingState(): Int {
        if (getNativeHandle() == 0L) {
            return 0
        }
        return getMeetingStateImpl(getNativeHandle())
    }

    public override fun getPreviousCalloutPhonenumber(): String? {
        if (getNativeHandle() == 0L) {
            return null
        }
        return getPreviousCalloutPhonenumberImpl(getNativeHandle())
    }

    /**
     * Native code returns serialized bytes; null or empty bytes give null, and a parse failure is
     * logged and also gives null, so callers cannot tell missing data from bad data.
     */
    public override fun getRegisterInfo(): PhoneProtos.SipPhoneIntegration? {
        if (getNativeHandle() == 0L) {
            return null
        }

        try {
            val bytes = getRegisterInfoImpl(getNativeHandle())
            if (!(bytes == null || bytes.isEmpty())) {
                return PhoneProtos.SipPhoneIntegration.parseFrom(bytes)
            }
        } catch (e: InvalidProtocolBufferException) {
            Logger2.error(TAG, "getRegsiterInfo", e)
        }
        return null
    }

    /**
     * Two zero checks are needed: one for this service's handle and one for the handle native code
     * returns. Each successful call builds a new ISIPUrlActionAPI wrapper.
     */
    public override fun getUrlActionAPI(): ISIPUrlActionAPI? {
        if (getNativeHandle() == 0L) {
            return null
        }

        val nativeHandle = getUrlActionAPIImpl(getNativeHandle())
        if (nativeHandle == 0L) {
            return null
        }

        return ISIPUrlActionAPI(nativeHandle)
    }

    /**
     * Registers the listener singleton with native code, initializing that singleton first if
     * needed.
     */
    public override fun setSIPCallServiceListener() {
        if (getNativeHandle() == 0L) {
            return
        }

        val sinkUI = ISIPIntegrationServiceListenerUI.instance
        // Short-circuits: an initialized singleton skips init(); an uninitialized one calls
        // init(), and a 0 result aborts before any native registration.
        if (!sinkUI.initialized() && sinkUI.init() == 0L) {
            return
        }
        setSIPCallServiceListenerImpl(getNativeHandle(), sinkUI.mNativeHandler)
    }

    /**
     * A null isPrompt is sent as false, and the Boolean returned by native code is discarded.
     */
    public override fun setToggleAudioForUnHoldPromptAsReaded(isPrompt: Boolean?) {
        if (getNativeHandle() == 0L) {
            return
        }

        setToggleAudioForUnHoldPromptAsReadedImpl(getNativeHandle(), isPrompt == true)
    }

    public override fun isToggleAudioForUnHoldPromptReaded(): Boolean {
        if (getNativeHandle() == 0L) {
            return false
        }
        return isToggleAudioForUnHoldPromptReadedImpl(getNativeHandle())
    }

    /**
     * Returns the native result, or false without calling native code when the handle is 0.
     */
    public override fun notifyMeetingToTurnOnOffAudio(turnOn: Boolean): Boolean {
        if (getNativeHandle() == 0L) {
            return false
        }
        return notifyMeetingToTurnOnOffAudioImpl(getNativeHandle(), turnOn)
    }

    public override fun stopCurrentMeet(): Boolean {
        if (getNativeHandle() == 0L) {
            return false
        }
        return stopCurrentMeetImpl(getNativeHandle())
    }

    private external fun isToggleAudioForUnHoldPromptReadedImpl(nativeHandle: Long): Boolean

    private external fun notifyMeetingToTurnOnOffAudioImpl(
        nativeHandle: Long,
        turnOn: Boolean
    ): Boolean

    /**
     * nativeSinkUIHandle is the mNativeHandler of ISIPIntegrationServiceListenerUI.instance.
     */
    private external fun removeSIPCallServiceListenerImpl(
        nativeHandle: Long,
        nativeSinkUIHandle: Long
    )

    private external fun setPreviousCalloutPhonenumberImpl(
        nativeHandle: Long,
        phoneNumber: String?
    ): Boolean

    /**
     * calloutByte carries the serialized SipPhoneIntegration from setRegisterInfo.
     */
    private external fun setRegisterInfoImpl(nativeHandle: Long, calloutByte: ByteArray?): Boolean

    private external fun setSIPCallServiceListenerImpl(
        nativeHandle: Long,
        nativeSinkUIHandle: Long
    )

    /**
     * The Boolean returned here is ignored by setToggleAudioForUnHoldPromptAsReaded.
     */
    private external fun setToggleAudioForUnHoldPromptAsReadedImpl(
        nativeHandle: Long,
        isPrompt: Boolean
    ): Boolean

    private external fun stopCurrentMeetImpl(nativeHandle: Long): Boolean
}
