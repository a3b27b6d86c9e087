package com.belrozo.videobox.sip.server

/** Wrapper of the engine's call-forwarding settings API; the PBX module never builds one around a 0 handle. */
class CmmPBXCallForwardingAPI(private val nativeHandle: Long) {
    fun getNativeHandle(): Long = nativeHandle
}
