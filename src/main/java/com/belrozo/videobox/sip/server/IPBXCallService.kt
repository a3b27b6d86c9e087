package com.belrozo.videobox.sip.server

/** Wrapper of the engine's PBX call service; the PBX module never builds one around a 0 handle. */
class IPBXCallService(private val nativeHandle: Long) {
    fun getNativeHandle(): Long = nativeHandle
}
