package com.belrozo.videobox.sip.server

/** Base of the engine's phone modules (PBX, Avaya): the module's handle, 0 when there is no module. */
open class IModuleBase(private val nativeHandle: Long) {
    fun getNativeHandle(): Long = nativeHandle
}
