package com.belrozo.videobox.sip.server

/** Wrapper of a voicemail item the engine holds; the voicemail service never wraps a 0 handle. */
class CmmSIPVoiceMailItem(private val nativeHandle: Long) {
    fun getNativeHandle(): Long = nativeHandle
}
