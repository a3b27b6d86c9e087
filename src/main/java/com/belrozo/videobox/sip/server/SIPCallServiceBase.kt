package com.belrozo.videobox.sip.server

import com.belrozo.videobox.ptapp.PhoneProtos

/**
 * Base of the call services of a phone integration (SIP integration, Avaya): a wrapper of the engine's service
 * handle (0 when there is none) and the operations each integration answers.
 */
abstract class SIPCallServiceBase(private val nativeHandle: Long) {

    fun getNativeHandle(): Long = nativeHandle

    /** Sets the SIP account to register with; false when the engine refused it. */
    abstract fun setRegisterInfo(integration: PhoneProtos.SipPhoneIntegration): Boolean

    abstract fun getRegisterInfo(): PhoneProtos.SipPhoneIntegration?

    /** Time of the last successful registration (engine time), 0 when none. */
    abstract fun getLastRegistration(): Long

    abstract fun setPreviousCalloutPhonenumber(phonenumber: String?): Boolean

    abstract fun getPreviousCalloutPhonenumber(): String?

    abstract fun getMeetingState(): Int

    abstract fun getUrlActionAPI(): ISIPUrlActionAPI?

    /** Registers the integration's call-service sink with the engine. */
    abstract fun setSIPCallServiceListener()

    abstract fun removeSIPCallServiceListener()

    abstract fun setToggleAudioForUnHoldPromptAsReaded(isPrompt: Boolean?)

    abstract fun isToggleAudioForUnHoldPromptReaded(): Boolean

    abstract fun notifyMeetingToTurnOnOffAudio(turnOn: Boolean): Boolean

    abstract fun stopCurrentMeet(): Boolean
}
