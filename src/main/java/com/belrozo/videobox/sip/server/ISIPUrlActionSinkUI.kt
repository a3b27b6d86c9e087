/*
 * Receives URL-action and new-SMS callbacks from native code through HandleUrlAction and OnNewSMS.
 * Each of these wraps its Impl so that any Throwable goes to the thread's default uncaught
 * exception handler instead of back into the native caller. The Impl methods open a matching
 * IntegrationActivity screen based on the current capabilities, then pass the event to every entry
 * in mListenerList cast as ISIPUrlActionSinkUIListener. A single shared instance is used, and its
 * native handle comes from nativeInitImpl, which takes no other listener's handle.
 */
package com.belrozo.videobox.sip.server

import android.text.TextUtils

import com.belrozo.videobox.IntegrationActivity
import com.belrozo.videobox.VideoBoxApplication
import com.belrozo.videobox.ptapp.PhoneProtos

import us.zoom.proguard.CallCapabilityUtil
import us.zoom.proguard.ContactNameUtil
import us.zoom.proguard.ListUtils
import us.zoom.proguard.ListenerCallback
import us.zoom.proguard.Logger2
import us.zoom.proguard.StringUtils

/**
 *
 * The sink UI between Java UI and native code
 *
 */
class ISIPUrlActionSinkUI : NativeListenerUIBase() {

    companion object {
        const val TAG = "ISIPUrlActionSinkUI"

        @JvmStatic
        val instance: ISIPUrlActionSinkUI by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ISIPUrlActionSinkUI()
        }
    }

    /**
     * A null or empty number returns before logging, before any screen opens, and before listeners
     * are called.
     */
    private fun HandleUrlActionImpl(type: Int, number: String?) {
        if (TextUtils.isEmpty(number)) {
            return
        }

        Logger2.info(TAG, "HandleUrlActionImpl begin, %d, %s", type, number)
        // The call screen opens only when SIP calling is enabled, but listeners are notified
        // either way.
        if (CmmSIPCallManager.getInstance().isSipCallEnabled()) {
            IntegrationActivity.showSIPCallFromSchema(
                VideoBoxApplication.getNonNullSelfInstance(),
                number,
                type
            )
        }

        for (obj in mListenerList.all) {
            val l = obj as ISIPUrlActionSinkUIListener?
            l!!.onUrlAction(type, number)
        }
        Logger2.info(TAG, "HandleUrlActionImpl end")
    }

    private fun OnNewSMSImpl(smsParam: ByteArray?) {
        Logger2.info(TAG, "OnNewSMSImpl start")
        if (smsParam == null || smsParam.isEmpty()) {
            return
        }

        var smsParamObj: PhoneProtos.CmmPBXUrlActionSMSParamProto? = null
        // Any parse exception is swallowed here; the null check below then logs it and stops, so
        // listeners and screens never receive unparsed data.
        try {
            smsParamObj = PhoneProtos.CmmPBXUrlActionSMSParamProto.parseFrom(smsParam)
        } catch (ignored: Exception) {
        }
        if (smsParamObj == null) {
            Logger2.error(TAG, "OnNewSMSImpl: parse failed")
            return
        }
        // Chooses a screen. With SMS enabled and restriction 46 absent, an empty toNumber or an
        // empty phone number list opens SMS history; otherwise the new-SMS screen opens with the
        // proto. Without SMS, PBX history opens if PBX is enabled. If neither is enabled, no
        // screen opens, but listeners are still notified.
        if (CallCapabilityUtil.isSmsEnabled() && !OneTapJoinMeetingHelper.hasRestriction(46)) {
            if (StringUtils.isEmpty(smsParamObj.toNumber) || ListUtils.isEmpty(
                    CmmSIPCallManager.getInstance().getPhoneNumberList()
                )
            ) {
                IntegrationActivity.showPBXSMSHistoryFromSchema(VideoBoxApplication.getNonNullSelfInstance())
            } else {
                IntegrationActivity.showPBXNewSMSFromSchema(
                    VideoBoxApplication.getNonNullSelfInstance(),
                    smsParamObj
                )
            }
        } else if (ContactNameUtil.isPbxEnabled()) {
            IntegrationActivity.showPBXHistoryFromSchema(VideoBoxApplication.getNonNullSelfInstance())
        }

        for (obj in mListenerList.all) {
            val l = obj as ISIPUrlActionSinkUIListener?
            l!!.onNewSMS(smsParamObj)
        }
        Logger2.info(TAG, "OnNewSMSImpl end")
    }

    private external fun nativeInitImpl(): Long

    private external fun nativeUninitImpl(nativeHandle: Long)

    /**
     * notify of a url action from native code.
     */
    fun HandleUrlAction(type: Int, number: String?) {
        // Catching Throwable keeps exceptions from unwinding into the native caller; if no default
        // handler is set, the exception is dropped.
        try {
            HandleUrlActionImpl(type, number)
        } catch (t: Throwable) {
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            handler?.uncaughtException(Thread.currentThread(), t)
        }
    }

    /**
     * notify of a new sms url action from native code.
     */
    fun OnNewSMS(smsParam: ByteArray?) {
        try {
            OnNewSMSImpl(smsParam)
        } catch (t: Throwable) {
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            handler?.uncaughtException(Thread.currentThread(), t)
        }
    }

    public override fun nativeInit(): Long {
        // Unlike ISIPIntegrationModuleListenerUI, this listener's native init does not depend on
        // any other listener being initialized first.
        return nativeInitImpl()
    }

    public override fun nativeUninit() {
        if (initialized()) {
            nativeUninitImpl(mNativeHandler)
            // The handle is zeroed after release, so repeated uninit calls do not release the
            // native object twice.
            mNativeHandler = 0
        }
    }

    interface ISIPUrlActionSinkUIListener : ListenerCallback {
        fun onNewSMS(proto: PhoneProtos.CmmPBXUrlActionSMSParamProto)

        fun onUrlAction(type: Int, number: String?)
    }

    /**
     * Provides empty implementations so that subclasses override only the callbacks they need.
     */
    open class ListenerAdapter() : ISIPUrlActionSinkUIListener {
        override fun onNewSMS(proto: PhoneProtos.CmmPBXUrlActionSMSParamProto) {
        }

        override fun onUrlAction(type: Int, number: String?) {
        }
    }
}
