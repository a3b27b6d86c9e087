/*
 * Relays fax-service events to UI listeners through one process-wide sink. Each capitalized On...
 * method wraps its arguments in a lambda and passes it to dispatch, which calls the matching
 * lowercase hook on each registered EventListener. Listeners extend EventListener and override
 * only the hooks they need. The sink is a lazily created singleton whose handle comes from
 * nativeInit and is cleared to 0 by nativeUninit.
 */
package com.belrozo.videobox.sip.efax

import us.zoom.proguard.ListenerCallback
import com.belrozo.videobox.sip.server.NativeListenerUIBase

/**
 * Sink of the fax service's events: query, update, mark and delete results, changed lists per filter
 * (direction 1 = newer faxes, newest first), pending faxes and time-outs. Each event goes to the registered
 * EventListeners in the order they were added.
 */
class IPBXFaxEventSinkUI private constructor() : NativeListenerUIBase() {

    /** Empty defaults, so a listener overrides only the events it needs. */
    open class EventListener : ListenerCallback {
        open fun onFaxHistoryCleared() {}
        open fun onQueryFaxHistoryResult(success: Boolean, requestId: String?, filter: Int) {}
        open fun onUpdateFaxesResult(success: Boolean, requestId: String?, ids: List<String>?) {}
        open fun onAllFaxesChanged(changedIds: List<String>?, updatedIds: List<String>?, direction: Int) {}
        open fun onUnreadFaxesAdded(ids: List<String>?, direction: Int) {}
        open fun onReceivedFaxesChanged(ids: List<String>?, direction: Int) {}
        open fun onUnreadFaxesChanged(ids: List<String>?, removedIds: List<String>?, direction: Int) {}
        open fun onFailedFaxesChanged(ids: List<String>?, direction: Int) {}
        open fun onMarkFaxesResult(success: Boolean, requestId: String?, ids: List<String>?) {}
        open fun onRequestTimeout(requestId: String?) {}
        open fun onPendingFaxesAdded(ids: List<String>?) {}
        open fun onPendingFaxesUpdated(ids: List<String>?) {}
        open fun onFaxesRemoved(ids: List<String>?) {}
        open fun onFaxesDeleted(ids: List<String>?) {}
        open fun onDeleteFaxesResult(success: Boolean, requestId: String?, ids: List<String>?) {}
    }

    companion object {
        /**
         * Created on the first getInstance call; the SYNCHRONIZED mode means concurrent first
         * calls still build exactly one sink.
         */
        private val sinkInstance: IPBXFaxEventSinkUI by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { IPBXFaxEventSinkUI() }

        /**
         * JvmStatic lets Java callers use IPBXFaxEventSinkUI.getInstance() without going through
         * Companion.
         */
        @JvmStatic
        fun getInstance(): IPBXFaxEventSinkUI = sinkInstance
    }

    override fun nativeInit(): Long = allocateHandle()

    override fun nativeUninit() {
        // Only the stored handle is cleared to 0 here.
        mNativeHandler = 0L
    }

    /** Engine side: hands the event to each listener; a listener's Throwable goes to the uncaught handler. */
    private fun dispatch(event: (EventListener) -> Unit) {
        // The catch wraps the whole loop, so when one listener throws, the listeners after it do
        // not get that event; the next event starts the loop over from the first listener.
        try {
            for (listener in mListenerList.all) {
                // Entries that are not EventListener are skipped without any error.
                if (listener is EventListener) {
                    event(listener)
                }
            }
        } catch (e: Throwable) {
            // With no default handler set, the ?. call skips reporting and the Throwable is
            // dropped; the sink method still returns normally.
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), e)
        }
    }

    /**
     * Each On... entry point forwards its arguments unchanged to the lowercase hook of the same
     * name; null lists and request ids pass through as null.
     */
    fun OnFaxHistoryCleared() = dispatch { it.onFaxHistoryCleared() }
    fun OnQueryFaxHistoryResult(success: Boolean, requestId: String?, filter: Int) =
        dispatch { it.onQueryFaxHistoryResult(success, requestId, filter) }
    fun OnUpdateFaxesResult(success: Boolean, requestId: String?, ids: List<String>?) =
        dispatch { it.onUpdateFaxesResult(success, requestId, ids) }
    fun OnAllFaxesChanged(changedIds: List<String>?, updatedIds: List<String>?, direction: Int) =
        dispatch { it.onAllFaxesChanged(changedIds, updatedIds, direction) }
    fun OnUnreadFaxesAdded(ids: List<String>?, direction: Int) = dispatch { it.onUnreadFaxesAdded(ids, direction) }
    fun OnReceivedFaxesChanged(ids: List<String>?, direction: Int) = dispatch { it.onReceivedFaxesChanged(ids, direction) }
    fun OnUnreadFaxesChanged(ids: List<String>?, removedIds: List<String>?, direction: Int) =
        dispatch { it.onUnreadFaxesChanged(ids, removedIds, direction) }
    fun OnFailedFaxesChanged(ids: List<String>?, direction: Int) = dispatch { it.onFailedFaxesChanged(ids, direction) }
    fun OnMarkFaxesResult(success: Boolean, requestId: String?, ids: List<String>?) =
        dispatch { it.onMarkFaxesResult(success, requestId, ids) }
    fun OnRequestTimeout(requestId: String?) = dispatch { it.onRequestTimeout(requestId) }
    fun OnPendingFaxesAdded(ids: List<String>?) = dispatch { it.onPendingFaxesAdded(ids) }
    fun OnPendingFaxesUpdated(ids: List<String>?) = dispatch { it.onPendingFaxesUpdated(ids) }
    fun OnFaxesRemoved(ids: List<String>?) = dispatch { it.onFaxesRemoved(ids) }
    fun OnFaxesDeleted(ids: List<String>?) = dispatch { it.onFaxesDeleted(ids) }
    fun OnDeleteFaxesResult(success: Boolean, requestId: String?, ids: List<String>?) =
        dispatch { it.onDeleteFaxesResult(success, requestId, ids) }
}
