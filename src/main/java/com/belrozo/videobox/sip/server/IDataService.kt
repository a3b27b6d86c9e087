package com.belrozo.videobox.sip.server

/** Wrapper of the engine's phone data service (feature options); the PBX module never builds one around a 0 handle. */
class IDataService(private val nativeHandle: Long) {
    fun getNativeHandle(): Long = nativeHandle
}
