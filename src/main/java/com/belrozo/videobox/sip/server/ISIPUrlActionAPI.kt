package com.belrozo.videobox.sip.server

/** Wrapper of the engine's tel:/sms: link API; never built around a 0 handle. */
class ISIPUrlActionAPI(private val nativeHandle: Long) {
    fun getNativeHandle(): Long = nativeHandle
}
