package com.belrozo.videobox.sip.server

/** Wrapper of the engine's ring-out manager (calls placed through another phone); the PBX module never builds one around a 0 handle. */
class ISIPRingOutMgrAPI(private val nativeHandle: Long) {
    fun getNativeHandle(): Long = nativeHandle
}
