/*
 * Receives emergency-service events through six public methods and decodes any protobuf payloads.
 * For four of them it updates CmmSIPCallManager, then calls the matching method on every
 * registered IEmergencyServiceListener. Each public method only delegates to a private Impl and
 * sends any Throwable to the default uncaught-exception handler instead of rethrowing, so one
 * failing listener stops the rest of that event's dispatch but never reaches the caller.
 * nativeInit and nativeUninit bind and free the native counterpart, and
 * IEmergencyService.setListener registers its handle. A single shared instance comes from the
 * companion.
 */
package com.belrozo.videobox.sip.server

import com.belrozo.videobox.ptapp.PhoneProtos.CmmSIPCallAddressDetailProto
import com.belrozo.videobox.ptapp.PhoneProtos.CmmSIPCallEmergencyInfo
import com.belrozo.videobox.ptapp.PhoneProtos.CmmSIPCallNomadicLocation
import us.google.protobuf.InvalidProtocolBufferException
import us.zoom.proguard.ListenerCallback
import us.zoom.proguard.Logger

class IEmergencyServiceListenerUI : NativeListenerUIBase() {
    private external fun nativeInitImpl(): Long

    private external fun nativeUninitImpl(nativeHandle: Long)

    private fun OnChangeBargeEmergencyCallStatusImpl(strCallID: String, dwRequestId: Long, bargeEmergencyCallStatus: Int) {
        Logger.e(TAG, "OnChangeBargeEmergencyCallStatusImpl begin , %s, %d, %d", strCallID, dwRequestId, bargeEmergencyCallStatus)
        // The manager records the new status first, so listeners reading it afterwards get the
        // updated state.
        CmmSIPCallManager.getInstance().handleBargeEmergencyCallStatusChanged(strCallID, dwRequestId, bargeEmergencyCallStatus)
        val listeners = mListenerList.all
        // A listener that does not implement IEmergencyServiceListener makes this cast throw. The
        // wrapper catches it, and later listeners are not called for this event.
        for (listener in listeners) {
            (listener as IEmergencyServiceListener).onChangeBargeEmergencyCallStatus(strCallID, dwRequestId, bargeEmergencyCallStatus)
        }
        Logger.e(TAG, "OnChangeBargeEmergencyCallStatusImpl end")
    }

    fun OnChangeBargeEmergencyCallStatus(strCallID: String, dwRequestId: Long, bargeEmergencyCallStatus: Int) {
        try {
            OnChangeBargeEmergencyCallStatusImpl(strCallID, dwRequestId, bargeEmergencyCallStatus)
        } catch (e: Throwable) {
            val uncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
            uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    private fun OnNotifyCheckNomadic911ResultImpl(bSuccess: Boolean, nomadicLocationData: ByteArray) {
        Logger.e(TAG, "OnNotifyCheckNomadic911ResultImpl begin")
        var nomadicLocation: CmmSIPCallNomadicLocation? = null
        try {
            // Only InvalidProtocolBufferException is caught here. It leaves nomadicLocation null,
            // and the check below then returns without telling the manager or listeners.
            nomadicLocation = CmmSIPCallNomadicLocation.parseFrom(nomadicLocationData)
        } catch (e: InvalidProtocolBufferException) {
            Logger.error(TAG, e, "OnNotifyCheckNomadic911ResultImpl, parse content failed!")
        }

        if (nomadicLocation == null) {
            return
        }

        // bSuccess is passed through untouched, so a false result still delivers the parsed
        // location to the manager and every listener.
        CmmSIPCallManager.getInstance().handleCheckNomadic911Result(bSuccess, nomadicLocation)

        val listeners = mListenerList.all
        for (listener in listeners) {
            (listener as IEmergencyServiceListener).onNotifyCheckNomadic911Result(bSuccess, nomadicLocation)
        }
        Logger.e(TAG, "OnNotifyCheckNomadic911ResultImpl end")
    }

    fun OnNotifyCheckNomadic911Result(bSuccess: Boolean, nomadicLocationData: ByteArray) {
        try {
            OnNotifyCheckNomadic911ResultImpl(bSuccess, nomadicLocationData)
        } catch (e: Throwable) {
            val uncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
            uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    private fun OnNotifyShowLocationPermissonSettingsImpl(show: Boolean) {
        Logger.e(TAG, "OnNotifyShowLocationPermissonSettingsImpl begin , %b", show)
        // This event bypasses CmmSIPCallManager and goes straight to listeners with the show flag.
        val listeners = mListenerList.all
        for (listener in listeners) {
            (listener as IEmergencyServiceListener).onNotifyShowLocationPermissionSettings(show)
        }
        Logger.e(TAG, "OnNotifyShowLocationPermissonSettingsImpl end")
    }

    fun OnNotifyShowLocationPermissonSettings(show: Boolean) {
        try {
            OnNotifyShowLocationPermissonSettingsImpl(show)
        } catch (e: Throwable) {
            val uncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
            uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    private fun OnNotifyCalloutEmergencyInfoImpl(strCallID: String, calloutEMInfoData: ByteArray) {
        Logger.e(TAG, "OnNotifyCalloutEmergencyInfoImpl begin")
        // try is used as an expression: the parsed proto is its value, and a parse failure logs
        // and returns from the whole method, so calloutEMInfo is never null below.
        val calloutEMInfo = try {
            CmmSIPCallEmergencyInfo.parseFrom(calloutEMInfoData)
        } catch (e: InvalidProtocolBufferException) {
            Logger.error(TAG, e, "OnNotifyCalloutEmergencyInfoImpl, parse content failed!")
            return
        }

        // Like the permission event, callout emergency info reaches listeners only, not
        // CmmSIPCallManager.
        val listeners = mListenerList.all
        for (listener in listeners) {
            (listener as IEmergencyServiceListener).onNotifyCalloutEmergencyInfo(strCallID, calloutEMInfo)
        }
        Logger.e(TAG, "OnNotifyCalloutEmergencyInfoImpl end")
    }

    fun OnNotifyCalloutEmergencyInfo(strCallID: String, calloutEMInfoData: ByteArray) {
        try {
            OnNotifyCalloutEmergencyInfoImpl(strCallID, calloutEMInfoData)
        } catch (e: Throwable) {
            val uncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
            uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    private fun OnRefreshEmergencyByWebImpl(type: Int, webServerCallBits: Int) {
        Logger.e(TAG, "OnRefreshEmergencyByWebImpl begin")
        // type and webServerCallBits are forwarded as raw ints with no checks here, first to the
        // manager and then to each listener.
        CmmSIPCallManager.getInstance().handleRefreshEmergencyByWeb(type, webServerCallBits)
        val listeners = mListenerList.all
        for (listener in listeners) {
            (listener as IEmergencyServiceListener).onRefreshEmergencyByWeb(type, webServerCallBits)
        }
        Logger.e(TAG, "OnRefreshEmergencyByWebImpl end")
    }

    fun OnRefreshEmergencyByWeb(type: Int, webServerCallBits: Int) {
        try {
            OnRefreshEmergencyByWebImpl(type, webServerCallBits)
        } catch (e: Throwable) {
            val uncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
            uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    private fun OnUpdateEmergencyInfoByWebImpl(newEMInfo: ByteArray, calloutAddressInfo: ByteArray) {
        Logger.e(TAG, "OnUpdateEmergencyInfoByWeb begin")
        val newEMInfoProto: CmmSIPCallEmergencyInfo
        val calloutAddressInfoProto: CmmSIPCallAddressDetailProto
        // Both payloads are parsed in one try, so a failure in either drops the whole event. The
        // manager and listeners are never given one proto without the other.
        try {
            newEMInfoProto = CmmSIPCallEmergencyInfo.parseFrom(newEMInfo)
            calloutAddressInfoProto = CmmSIPCallAddressDetailProto.parseFrom(calloutAddressInfo)
        } catch (e: InvalidProtocolBufferException) {
            Logger.error(TAG, e, "OnUpdateEmergencyInfoByWebImpl, parse content failed!")
            return
        }
        // The manager is called first, then the listeners, the same order used by the other
        // manager-backed events.
        CmmSIPCallManager.getInstance().handleUpdateEmergencyInfoByWeb(newEMInfoProto, calloutAddressInfoProto)

        val listeners = mListenerList.all
        for (listener in listeners) {
            (listener as IEmergencyServiceListener).onUpdateEmergencyInfoByWeb(newEMInfoProto, calloutAddressInfoProto)
        }
        Logger.e(TAG, "OnUpdateEmergencyInfoByWebImpl end")
    }

    fun OnUpdateEmergencyInfoByWeb(newEMInfo: ByteArray, calloutAddressInfo: ByteArray) {
        try {
            OnUpdateEmergencyInfoByWebImpl(newEMInfo, calloutAddressInfo)
        } catch (e: Throwable) {
            val uncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
            uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    override fun nativeInit(): Long {
        return nativeInitImpl()
    }

    /**
     * Frees the native object only when initialised, then clears mNativeHandler so the stored
     * handle no longer points at the released object.
     */
    override fun nativeUninit() {
        if (initialized()) {
            nativeUninitImpl(mNativeHandler)
            mNativeHandler = 0
        }
    }

    /**
     * Callbacks run synchronously on whichever thread invoked the public method, after the manager
     * update where there is one.
     */
    interface IEmergencyServiceListener : ListenerCallback {
        fun onUpdateEmergencyInfoByWeb(emergencyInfo: CmmSIPCallEmergencyInfo, callOutAddressDetail: CmmSIPCallAddressDetailProto)

        fun onNotifyCalloutEmergencyInfo(callID: String, calloutEMInfo: CmmSIPCallEmergencyInfo)

        fun onNotifyCheckNomadic911Result(bSuccess: Boolean, nomadicLocation: CmmSIPCallNomadicLocation)

        fun onChangeBargeEmergencyCallStatus(callID: String, timestamp: Long, bargeEmergencyCallStatus: Int)

        fun onRefreshEmergencyByWeb(type: Int, webServerCallBits: Int)

        fun onNotifyShowLocationPermissionSettings(show: Boolean)
    }

    /**
     * Empty bodies let a subclass override only the events it handles.
     */
    open class IEmergencyServiceListenerAdapter : IEmergencyServiceListener {
        override fun onUpdateEmergencyInfoByWeb(emergencyInfo: CmmSIPCallEmergencyInfo, callOutAddressDetail: CmmSIPCallAddressDetailProto) { }

        override fun onNotifyCalloutEmergencyInfo(callID: String, calloutEMInfo: CmmSIPCallEmergencyInfo) { }

        override fun onNotifyCheckNomadic911Result(bSuccess: Boolean, nomadicLocation: CmmSIPCallNomadicLocation) { }

        override fun onChangeBargeEmergencyCallStatus(callID: String, timestamp: Long, bargeEmergencyCallStatus: Int) { }

        override fun onRefreshEmergencyByWeb(type: Int, webServerCallBits: Int) { }

        override fun onNotifyShowLocationPermissionSettings(show: Boolean) { }
    }

    companion object {
        private const val TAG = "IEmergencyServiceListenerUI"

        /**
         * Lazy with SYNCHRONIZED creates exactly one instance even under concurrent first access.
         * This is the instance IEmergencyService registers and unregisters.
         */
        @JvmStatic
        val instance: IEmergencyServiceListenerUI by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            IEmergencyServiceListenerUI()
        }
    }

}
