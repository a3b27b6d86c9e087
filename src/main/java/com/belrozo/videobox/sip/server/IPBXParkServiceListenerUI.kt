/*
 * Acts as the single receiver for park-service callbacks from native code and fans them out to
 * registered Kotlin listeners. Each public On* method is the native-facing entry point: it calls a
 * private Impl method and sends any Throwable to the default uncaught exception handler. The Impl
 * methods parse protobuf payloads, skip dispatch when parsing fails, and call every entry in
 * mListenerList as an IPBXParkServiceListener. Shared-park events also go to SipLineManager before
 * any listener is called. nativeInit and nativeUninit create and release the native counterpart
 * whose handler IPBXParkService registers.
 */
package com.belrozo.videobox.sip.server

import com.belrozo.videobox.ptapp.PhoneProtos
import com.belrozo.videobox.view.sip.CmmCallParkParamBean
import java.io.IOException
import us.google.protobuf.InvalidProtocolBufferException
import us.zoom.proguard.ListenerCallback
import us.zoom.proguard.Logger2

class IPBXParkServiceListenerUI : NativeListenerBase() {

    companion object {
        const val TAG = "IPBXParkServiceListenerUI"

        @JvmStatic
        val instance: IPBXParkServiceListenerUI by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            IPBXParkServiceListenerUI()
        }
    }

    // Entry points called from native code; errors are passed to the default uncaught exception handler.
    fun OnAimedCallParkListUpdated() {
        try {
            OnAimedCallParkListUpdatedImpl()
        } catch (e: Throwable) {
            // If no default handler is installed, the safe call drops the error, and nothing is
            // logged here.
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), e)
        }
    }

    fun OnCallParkGroupAdded(data: ByteArray?) {
        try {
            OnCallParkGroupAddedImpl(data)
        } catch (e: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), e)
        }
    }

    fun OnCallParkGroupDeleted(data: ByteArray?) {
        try {
            OnCallParkGroupDeletedImpl(data)
        } catch (e: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), e)
        }
    }

    fun OnCallParkGroupUpdated(data: ByteArray?) {
        try {
            OnCallParkGroupUpdatedImpl(data)
        } catch (e: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), e)
        }
    }

    fun OnSharedCallParkedEvent(event: Int, callId: String?, cmmCallParkParam: ByteArray?) {
        try {
            OnSharedCallParkedEventImpl(event, callId, cmmCallParkParam)
        } catch (e: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), e)
        }
    }

    private fun OnCallParkGroupAddedImpl(data: ByteArray?) {
        Logger2.info(TAG, "OnCallParkGroupAddedImpl begin")
        var callParkGroup: PhoneProtos.CallParkGroupProto? = null
        try {
            // Protobuf parse errors are IOException subclasses, so they are caught here; anything
            // else goes to the wrapper's Throwable catch.
            callParkGroup = PhoneProtos.CallParkGroupProto.parseFrom(data)
        } catch (e: IOException) {
            Logger2.error(TAG, e, "OnCallParkGroupAddedImpl parse data failed!")
        }
        // A failed parse leaves the value null, so no listener is called and the "end" log line is
        // not written.
        if (callParkGroup == null) {
            return
        }
        // Every registered listener must implement IPBXParkServiceListener; otherwise the cast
        // throws, the remaining listeners are skipped, and the error reaches the uncaught handler.
        for (listener in mListenerList.all) {
            (listener as IPBXParkServiceListener).onCallParkGroupAdded(callParkGroup)
        }
        Logger2.info(TAG, "OnCallParkGroupAddedImpl end")
    }

    private fun OnCallParkGroupUpdatedImpl(data: ByteArray?) {
        Logger2.info(TAG, "OnCallParkGroupUpdatedImpl begin")
        var callParkGroup: PhoneProtos.CallParkGroupProto? = null
        try {
            callParkGroup = PhoneProtos.CallParkGroupProto.parseFrom(data)
        } catch (e: IOException) {
            Logger2.error(TAG, e, "OnCallParkGroupUpdatedImpl parse data failed!")
        }
        if (callParkGroup == null) {
            return
        }
        for (listener in mListenerList.all) {
            (listener as IPBXParkServiceListener).onCallParkGroupUpdated(callParkGroup)
        }
        Logger2.info(TAG, "OnCallParkGroupUpdatedImpl end")
    }

    private fun OnCallParkGroupDeletedImpl(data: ByteArray?) {
        Logger2.info(TAG, "OnCallParkGroupDeletedImpl begin")
        var callParkGroup: PhoneProtos.CallParkGroupProto? = null
        try {
            callParkGroup = PhoneProtos.CallParkGroupProto.parseFrom(data)
        } catch (e: IOException) {
            Logger2.error(TAG, e, "OnCallParkGroupDeletedImpl parse data failed!")
        }
        if (callParkGroup == null) {
            return
        }
        for (listener in mListenerList.all) {
            (listener as IPBXParkServiceListener).onCallParkGroupDeleted(callParkGroup)
        }
        Logger2.info(TAG, "OnCallParkGroupDeletedImpl end")
    }

    /**
     * Carries no payload, so listeners receive only the signal and must read any new data
     * themselves.
     */
    private fun OnAimedCallParkListUpdatedImpl() {
        Logger2.info(TAG, "OnAimedCallParkListUpdatedImpl begin")
        for (listener in mListenerList.all) {
            (listener as IPBXParkServiceListener).onAimedCallParkListUpdated()
        }
        Logger2.info(TAG, "OnAimedCallParkListUpdatedImpl end")
    }

    private fun OnSharedCallParkedEventImpl(event: Int, callId: String?, cmmCallParkParam: ByteArray?) {
        Logger2.info("IPBXCallServiceListenerUI", "OnSharedCallParkedEventImpl begin")
        var parkParam: PhoneProtos.CmmCallParkParam? = null
        try {
            parkParam = PhoneProtos.CmmCallParkParam.parseFrom(cmmCallParkParam)
        } catch (e: InvalidProtocolBufferException) {
            Logger2.error("IPBXCallServiceListenerUI", e, "OnSharedCallParkedEventImpl, parse content failed!")
            // On a parse failure this returns before SipLineManager or any listener is told about
            // the event.
            return
        }
        // The null check only guards the detail log; the bean below is built and dispatched
        // regardless.
        if (parkParam != null) {
            Logger2.info(
                "IPBXCallServiceListenerUI",
                "OnSharedCallParkedEventImpl begin, %d, %s ,param:%s,%d,%d",
                event,
                callId,
                parkParam.locNum,
                parkParam.beginTime,
                parkParam.timeOut
            )
        }
        val callParkParamBean = CmmCallParkParamBean(callId, parkParam)
        // SipLineManager is notified before the listener loop, so it sees the event first.
        SipLineManager.getInstance().onSharedCallParkedEvent(event, callId, callParkParamBean)
        //公开上面的park事件
        for (listener in mListenerList.all) {
            (listener as IPBXParkServiceListener).onSharedCallParkedEvent(event, callId, callParkParamBean)
        }
        Logger2.info("IPBXCallServiceListenerUI", "OnSharedCallParkedEventImpl end")
    }

    override fun nativeInit(): Long {
        return nativeInitImpl()
    }

    /**
     * Releases the native object only when initialized, then zeroes mNativeHandler so the released
     * value is not kept.
     */
    override fun nativeUninit() {
        if (initialized()) {
            nativeUninitImpl(mNativeHandler)
            mNativeHandler = 0L
        }
    }

    /**
     * Every method has an empty default body, so an implementer overrides only the events it
     * needs.
     */
    interface IPBXParkServiceListener : ListenerCallback {
        fun onAimedCallParkListUpdated() {}
        fun onCallParkGroupAdded(callParkGroup: PhoneProtos.CallParkGroupProto) {}
        fun onCallParkGroupUpdated(callParkGroup: PhoneProtos.CallParkGroupProto) {}
        fun onCallParkGroupDeleted(callParkGroup: PhoneProtos.CallParkGroupProto) {}
        fun onSharedCallParkedEvent(
            event: Int,
            callId: String?,
            bean: CmmCallParkParamBean
        ) {
        }
    }

    private external fun nativeInitImpl(): Long

    private external fun nativeUninitImpl(nativeHandle: Long)
}
