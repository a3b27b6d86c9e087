package com.belrozo.videobox.sip.ptt

/** Wrapper of the engine's push-to-talk service; the PBX module never builds one around a 0 handle. */
class IPTTService(private val nativeHandle: Long) {
    fun getNativeHandle(): Long = nativeHandle
}
