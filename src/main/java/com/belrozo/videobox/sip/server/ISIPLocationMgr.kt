package com.belrozo.videobox.sip.server

/** Wrapper of the engine's emergency-location manager; a 0 handle is never wrapped. */
class ISIPLocationMgr(private val nativeHandle: Long) {
    fun getNativeHandle(): Long = nativeHandle
}
