package com.belrozo.videobox.fragment.whiteboard.jni

/**
 * The out-of-meeting whiteboard engine's calls into the app: messages for the page's script and
 * files the page downloaded. Calls arrive only between initialize and uninit.
 */
class OutWBMgrSink private constructor() {
    interface IWhiteboardListener {
        /** Whether the whiteboard page is open in the whiteboard tab. */
        fun isOpenInTab(): Boolean

        fun onWBJsDownloadFileFinished(name: String?, data: ByteArray?)

        fun postJSMessage(msg: String?)
    }

    private var initialized = false
    private var listener: IWhiteboardListener? = null

    fun initialize() {
        initialized = true
    }

    fun uninit() {
        initialized = false
    }

    fun isInitialized(): Boolean = initialized

    fun setWhiteboardListener(listener: IWhiteboardListener?) {
        this.listener = listener
    }

    /** Engine: a message for the page's script. */
    fun onPostJSMessage(msg: String?) {
        if (initialized) {
            listener?.postJSMessage(msg)
        }
    }

    /** Engine: the page finished downloading a file. */
    fun onWBJsDownloadFileFinished(name: String?, data: ByteArray?) {
        if (initialized) {
            listener?.onWBJsDownloadFileFinished(name, data)
        }
    }

    /** Engine: asks whether the page is open in the tab; false with no page. */
    fun isOpenInTab(): Boolean = initialized && listener?.isOpenInTab() == true

    companion object {
        private val INSTANCE = OutWBMgrSink()

        @JvmStatic
        fun getInstance(): OutWBMgrSink = INSTANCE
    }
}
