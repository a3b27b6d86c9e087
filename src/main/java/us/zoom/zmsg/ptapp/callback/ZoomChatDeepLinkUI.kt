/*
 * Keeps a list of IChatDeepLinkUIHandler observers and passes each deep-link callback on to all of
 * them, logging before and after. initialize obtains a native handle once. unInitialize acts only
 * while a nonzero handle is held: it clears the observers, releases that handle and resets it to
 * 0.
 */
package us.zoom.zmsg.ptapp.callback

import us.zoom.proguard.BaseCallbackUI
import us.zoom.proguard.Logger2
import us.zoom.zmsg.ptapp.IChatDeepLinkUIHandler

object ZoomChatDeepLinkUI : BaseCallbackUI() {
    const val TAG = "ZoomChatDeepLinkUI"
    private val mlisteners = mutableListOf<IChatDeepLinkUIHandler>()

    /**
     * Returns a copy, so a handler that calls observe or remove while being notified changes the
     * live list without disturbing the loop in progress.
     */
    private val listeners: List<IChatDeepLinkUIHandler>
        get() = mlisteners.toList()

    private external fun nativeInit(): Long

    private external fun nativeUninit(nativeHandle: Long)

    fun observe(observer: IChatDeepLinkUIHandler) {
        // Duplicates are ignored, so a handler registered twice is still notified once per
        // callback.
        if (!mlisteners.contains(observer)) {
            mlisteners.add(observer)
        }
    }

    fun remove(observer: IChatDeepLinkUIHandler) {
        mlisteners.remove(observer)
    }

    fun GetLocaleDisplayString(uiMgrType: Int, inputString: String, outputString: String) {
        Logger2.e(TAG, "GetLocaleDisplayStringImpl begin")
        listeners.forEach {
            it.GetLocaleDisplayString(uiMgrType, inputString, outputString)
        }
        Logger2.e(TAG, "GetLocaleDisplayStringImpl end")
    }

    fun OnActionReceived(funcName: String, payLoad: String) {
        Logger2.e(TAG, "OnActionReceivedImpl begin")
        listeners.forEach {
            it.OnActionReceived(funcName, payLoad)
        }
        Logger2.e(TAG, "OnActionReceivedImpl end")
    }

    fun OnEventReceived(eventName: String, payLoad: String) {
        Logger2.e(TAG, "OnEventReceivedImpl begin")
        listeners.forEach {
            it.OnEventReceived(eventName, payLoad)
        }
        Logger2.e(TAG, "OnEventReceivedImpl end")
    }

    private var mNativeHandle: Long = 0

    val nativeHandle: Long
        get() = mNativeHandle

    override fun getTag(): String {
        return TAG
    }

    override fun initialize() {
        if (!isInitialized()) {
            mNativeHandle = nativeInit()
            super.initialize()
        }
    }

    override fun unInitialize() {
        // Because the observers are cleared here, handlers must call observe again after a later
        // initialize.
        if (isInitialized() && mNativeHandle != 0L) {
            mlisteners.clear()
            nativeUninit(mNativeHandle)
            mNativeHandle = 0
            super.unInitialize()
        }
    }
}
