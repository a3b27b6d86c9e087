package com.belrozo.videobox.sip.server

/** Wrapper of the engine's media client of phone calls; the PBX module never builds one around a 0 handle. */
class IPBXMediaClient(private val nativeHandle: Long) {
    fun getNativeHandle(): Long = nativeHandle
}
