/*
 * Wraps a native call-handoff handle. handOffCall validates a handoff request and forwards it to
 * native code, and setListener registers the shared IHandoffCallListenerUI after initialising it
 * on demand.
 */
package com.belrozo.videobox.sip.server

import android.text.TextUtils
import us.zoom.proguard.StringUtils

class IHandoffCallController(private val nativeHandle: Long) {
    private external fun handOffCallImpl(nativeHandle: Long, callId: String, targetNumber: String, targetDomain: String, locationFlag: Int): Boolean

    private external fun setListenerImpl(nativeHandle: Long, nativeListenerHandle: Long)

    fun getNativeHandle(): Long {
        return nativeHandle
    }

    fun setListener() {
        if (nativeHandle == 0L) {
            return
        }
        val listener = IHandoffCallListenerUI.instance
        if (!listener.initialized()) {
            // A zero handle from init() means the listener could not be created, so nothing is
            // registered.
            if (listener.init() == 0L) {
                return
            }
        }
        setListenerImpl(nativeHandle, listener.mNativeHandler)
    }

    fun handOffCall(call_id: String?, target_number: String?, target_domain: String?, locationFlag: Int): Boolean {
        // The call id and target number must be non-empty, while target_domain may be null or
        // empty and locationFlag is passed unchanged. Returns false without any native call when a
        // check fails.
        if (nativeHandle == 0L || TextUtils.isEmpty(call_id) || TextUtils.isEmpty(target_number)) {
            return false
        }
        val strCallIDSTD = StringUtils.safeString(call_id)
        val strPhoneNumberSTD = StringUtils.safeString(target_number)
        val strDomainSTD = StringUtils.safeString(target_domain)
        return handOffCallImpl(nativeHandle, strCallIDSTD, strPhoneNumberSTD, strDomainSTD, locationFlag)
    }
}
