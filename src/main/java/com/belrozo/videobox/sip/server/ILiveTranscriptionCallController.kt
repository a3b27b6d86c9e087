/*
 * Wraps a native live-transcription controller handle; with a zero handle both public methods do
 * nothing, and handleLiveTranscription returns false.
 */
package com.belrozo.videobox.sip.server

class ILiveTranscriptionCallController(val mNativeHandle: Long) {

    fun handleLiveTranscription(callId: String, action: Int, value: String?): Boolean {
        if (0L == mNativeHandle) {
            return false
        }
        // The native call takes a non-null String, so a null value is sent as an empty string.
        if (value == null) {
            return handleLiveTranscription2Impl(mNativeHandle, callId, action, "")
        }
        return handleLiveTranscription2Impl(mNativeHandle, callId, action, value)
    }

    private external fun handleLiveTranscription2Impl(nativeHandle: Long, callId: String, action: Int, param: String): Boolean

    private external fun setListenerImpl(handle: Long, listener: Long)

    fun setListener() {
        if (mNativeHandle == 0L) {
            return
        }
        val ui = ILiveTranscriptionCallListenerUI.instance
        if (!ui.initialized()) {
            // If the shared listener cannot be initialized (init returns 0), no listener is
            // attached to the controller.
            if (ui.init() == 0L) {
                return
            }
        }

        setListenerImpl(mNativeHandle, ui.mNativeHandler)
    }
}
