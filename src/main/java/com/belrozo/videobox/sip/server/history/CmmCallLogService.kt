package com.belrozo.videobox.sip.server.history

/** Wrapper of the engine's call-log service; the PBX module never builds one around a 0 handle. */
class CmmCallLogService(private val nativeHandle: Long) {
    fun getNativeHandle(): Long = nativeHandle
}
