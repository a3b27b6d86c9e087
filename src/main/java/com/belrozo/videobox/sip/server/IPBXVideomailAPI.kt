package com.belrozo.videobox.sip.server

/** Wrapper of the engine's video voicemail API; the PBX module never builds one around a 0 handle. */
class IPBXVideomailAPI(private val nativeHandle: Long) {
    fun getNativeHandle(): Long = nativeHandle
}
