package com.belrozo.videobox.sip.server

/** Wrapper of the engine's call-control API (hold, transfer, merge); the PBX module never builds one around a 0 handle. */
class ISIPCallControlAPI(private val nativeHandle: Long) {
    fun getNativeHandle(): Long = nativeHandle
}
