package com.belrozo.videobox.sip.server

/** Wrapper of the engine's phone-line manager (the user's lines and shared lines); the PBX module never builds one around a 0 handle. */
class ISIPLineMgrAPI(private val nativeHandle: Long) {
    fun getNativeHandle(): Long = nativeHandle
}
