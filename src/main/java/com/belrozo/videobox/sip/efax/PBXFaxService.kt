package com.belrozo.videobox.sip.efax

/** Wrapper of the engine's fax service; the PBX module never builds one around a 0 handle. */
class PBXFaxService(private val nativeHandle: Long) {
    fun getNativeHandle(): Long = nativeHandle
}
