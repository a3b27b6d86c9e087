package com.belrozo.videobox.sip.server

/** Wrapper of the engine's call repository (call history store); the PBX module never builds one around a 0 handle. */
class ISIPCallRepositoryController(private val nativeHandle: Long) {
    fun getNativeHandle(): Long = nativeHandle
}
