package com.belrozo.videobox.sip.server

/** Wrapper of the engine's service of line-key positions; the PBX module never builds one around a 0 handle. */
class IPBXKeysPositionsService(private val nativeHandle: Long) {
    fun getNativeHandle(): Long = nativeHandle
}
