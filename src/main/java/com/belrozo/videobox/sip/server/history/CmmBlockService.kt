/*
 * Wraps a native block and spam lookup service reached through the handle given at construction,
 * passing each query, subscription change and event-sink registration to a private external
 * function along with that handle. Every public method first compares the handle with NO_HANDLE
 * and, when they match, returns at once with a neutral result (nothing, false or 0) instead of
 * calling native code. Event sinks are CmmBlockServiceSinkUI objects, whose own native handler is
 * set up before the handler is registered here.
 */
package com.belrozo.videobox.sip.server.history

class CmmBlockService(private val nativeHandle: Long) {
    companion object {
        const val TAG = "CmmBlockService"
        /**
         * Declared as Int, so each guard widens it with toLong() before comparing it with the Long
         * handle.
         */
        const val NO_HANDLE = 0
    }

    private external fun getBlockLevelImpl(nativeHandle: Long, msisdn: String): Int
    private external fun subscribeImpl(nativeHandle: Long, numbers: List<String>)
    private external fun isBlockEnabledImpl(nativeHandle: Long): Boolean
    private external fun getBlockTypeImpl(nativeHandle: Long, msisdn: String): Int
    private external fun getSpamLevelImpl(nativeHandle: Long, msisdn: String): Int
    private external fun getSpamTypeImpl(nativeHandle: Long, msisdn: String): Int
    private external fun clearSubscriptionImpl(nativeHandle: Long)
    private external fun unSubscribeImpl(nativeHandle: Long, numbers: List<String>)
    private external fun setEventSinkImpl(nativeHandle: Long, sinkHandle: Long)
    private external fun removeEventSinkImpl(nativeHandle: Long, sinkHandle: Long)

    fun addEventSink(l: CmmBlockServiceSinkUI) {
        if (nativeHandle == NO_HANDLE.toLong()) {
            return
        }
        // Initializes the sink's native side on demand; when the sink was not initialized and
        // init() returns 0, registration is skipped. Only a sink that was already initialized, or
        // whose init returned non-zero, reaches setEventSinkImpl.
        if (!l.initialized() && l.init() == 0L) {
            return
        }
        setEventSinkImpl(nativeHandle, l.mNativeHandler)
    }

    fun removeEventSink(l: CmmBlockServiceSinkUI) {
        if (nativeHandle == NO_HANDLE.toLong()) {
            return
        }
        // Unlike addEventSink, this never initializes the sink; a sink that is not initialized is
        // simply skipped.
        if (!l.initialized()) {
            return
        }
        removeEventSinkImpl(nativeHandle, l.mNativeHandler)
    }

    fun isBlockEnabled(): Boolean {
        if (nativeHandle == NO_HANDLE.toLong()) {
            return false
        }
        return isBlockEnabledImpl(nativeHandle)
    }

    fun subscribe(numbers: List<String>) {

        if (nativeHandle == NO_HANDLE.toLong()) {
            return
        }
        subscribeImpl(nativeHandle, numbers)
    }


    /**
     * unsubscribe some numbers
     * @param numbers [in]
     * */
    fun unSubscribe(numbers: List<String>) {
        if (nativeHandle == NO_HANDLE.toLong()) {
            return
        }
        unSubscribeImpl(nativeHandle, numbers)
    }

    /**
     * clear all subscriptions
     * */
    fun clearSubscription() {
        if (nativeHandle == NO_HANDLE.toLong()) {
            return
        }
        clearSubscriptionImpl(nativeHandle)
    }

    /**
     * get block level
     * */
    fun getBlockLevel(number:String) : Int{
        // With no native handle, this getter and the three after it return 0, the same value a
        // native lookup could return itself.
        if (nativeHandle == NO_HANDLE.toLong()) {
            return 0
        }
        return getBlockLevelImpl(nativeHandle,number)
    }

    /**
     * get block type
     * */
    fun getBlockType(number: String) :Int{
        if (nativeHandle == NO_HANDLE.toLong()) {
            return 0
        }
        return getBlockTypeImpl(nativeHandle,number)
    }

    /**
     * get spam type
     * */
    fun getSpamType(number:String) : Int{
        if (nativeHandle == NO_HANDLE.toLong()) {
            return 0
        }
        return getSpamTypeImpl(nativeHandle,number)
    }

    /**
     * get spam level
     * */
    fun getSpamLevel(number:String) :Int{
        if (nativeHandle == NO_HANDLE.toLong()) {
            return 0
        }
        return getSpamLevelImpl(nativeHandle,number)
    }
    /**
     * The raw handle, which equals NO_HANDLE when no native service is attached and every other
     * method here does nothing.
     */
    fun getNativeHandle(): Long {
        return nativeHandle
    }

}
