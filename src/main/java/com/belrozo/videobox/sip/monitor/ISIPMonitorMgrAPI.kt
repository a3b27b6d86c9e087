package com.belrozo.videobox.sip.monitor

/** Wrapper of the engine's call-monitor manager (listen, whisper, barge); the PBX module never builds one around a 0 handle. */
class ISIPMonitorMgrAPI(private val nativeHandle: Long) {
    fun getNativeHandle(): Long = nativeHandle
}
