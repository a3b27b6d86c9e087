package com.belrozo.videobox.sip.server

import us.zoom.proguard.ListenerCallback
import us.zoom.proguard.ServiceHelper

/** Sink of the call repository's events: the number of missed calls in the call history changed. */
class ISIPCallRepositoryEventSinkListenerUI private constructor() : NativeListenerUIBase() {

    interface ISIPCallRepositoryEventSinkListener : ListenerCallback {
        fun onMissedCallHistoryChanged(count: Int)
    }

    companion object : ServiceHelper.ServiceProvider<ISIPCallRepositoryEventSinkListenerUI> {
        override fun create(): ISIPCallRepositoryEventSinkListenerUI = ISIPCallRepositoryEventSinkListenerUI()

        @JvmStatic
        fun getInstance(): ISIPCallRepositoryEventSinkListenerUI = ServiceHelper.getService(this)
    }

    @Volatile
    var missedCallCount: Int = 0
        private set

    override fun nativeInit(): Long = allocateHandle()

    override fun nativeUninit() {
        mNativeHandler = 0L
    }

    /** Engine entry: count of missed calls now in the history (0 asks listeners to recount). */
    fun OnMissedCallHistoryChanged(count: Int) {
        try {
            missedCallCount = count
            for (listener in mListenerList.all) {
                (listener as ISIPCallRepositoryEventSinkListener).onMissedCallHistoryChanged(count)
            }
        } catch (e: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), e)
        }
    }
}
