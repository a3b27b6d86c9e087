/*
 * Wraps a native emergency-service handle and forwards calls to JNI methods, converting Kotlin
 * values first: protos become bytes, and nullable strings go through StringUtils.safeString. Every
 * method checks for a zero handle and returns early with nothing, null or false. setListener
 * initialises the shared IEmergencyServiceListenerUI on demand and registers its native handle,
 * and removeListener unregisters it.
 */
package com.belrozo.videobox.sip.server

import android.text.TextUtils
import com.belrozo.videobox.ptapp.PhoneProtos.CmmSIPCallNomadicLocation
import us.zoom.proguard.StringUtils

class IEmergencyService(private val nativeHandle: Long) {
    private external fun getLocationMgrImpl(nativeHandle: Long): Long

    private external fun setListenerImpl(nativeHandle: Long, nativeListenerHandle: Long)

    private external fun removeListenerImpl(nativeHandle: Long, nativeListenerHandle: Long)

    private external fun checkNomadic911Impl(nativeHandle: Long, ssid: String)

    private external fun updateMobileEmergencyLocationImpl(nativeHandle: Long, emLocation: ByteArray)

    private external fun bargeEmergencyCallImpl(nativeHandle: Long, strCallID: String): Boolean

    fun getNativeHandle(): Long {
        return nativeHandle
    }

    fun setListener() {
        if (nativeHandle == 0L) {
            return
        }

        val listener = IEmergencyServiceListenerUI.instance
        // If the shared listener isn't initialised yet, init() is tried here. A zero result counts
        // as failure, and nothing is registered.
        if (!listener.initialized()) {
            if (listener.init() == 0L) {
                return
            }
        }

        setListenerImpl(nativeHandle, listener.mNativeHandler)
    }

    fun removeListener() {
        if (nativeHandle == 0L) {
            return
        }

        val listener = IEmergencyServiceListenerUI.instance
        // Unlike setListener, this never initialises the listener; if it is uninitialised, the
        // native call is skipped.
        if (!listener.initialized()) {
            return
        }

        removeListenerImpl(nativeHandle, listener.mNativeHandler)
    }

    fun checkNomadic911(bssid: String?) {
        if (nativeHandle == 0L) {
            return
        }

        val ssidSTD = StringUtils.safeString(bssid)
        checkNomadic911Impl(nativeHandle, ssidSTD)
    }

    fun getLocationMgr(): ISIPLocationMgr? {
        if (nativeHandle == 0L) {
            return null
        }
        val nativeLocationMgr = getLocationMgrImpl(nativeHandle)
        // Each call builds a new ISIPLocationMgr wrapper around the returned handle, and a zero
        // native handle gives null instead.
        return if (nativeLocationMgr == 0L) {
            null
        } else ISIPLocationMgr(nativeLocationMgr)
    }

    fun updateMobileEmergencyLocation(emLocation: CmmSIPCallNomadicLocation) {
        if (nativeHandle == 0L) {
            return
        }
        val bytes = emLocation.toByteArray()
        updateMobileEmergencyLocationImpl(nativeHandle, bytes)
    }

    fun bargeEmergencyCall(callId: String?): Boolean {
        // TextUtils.isEmpty is true for null as well, so a null or empty id returns false even
        // before the handle check. checkNomadic911, by contrast, accepts null.
        if (TextUtils.isEmpty(callId)) {
            return false
        }

        if (nativeHandle == 0L) {
            return false
        }

        val callIDSTD = StringUtils.safeString(callId)
        return bargeEmergencyCallImpl(nativeHandle, callIDSTD)
    }
}
