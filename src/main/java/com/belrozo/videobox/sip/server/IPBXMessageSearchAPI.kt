package com.belrozo.videobox.sip.server

/** Wrapper of the engine's SMS search API; the PBX module never builds one around a 0 handle. */
class IPBXMessageSearchAPI(private val nativeHandle: Long) {
    fun getNativeHandle(): Long = nativeHandle
}
