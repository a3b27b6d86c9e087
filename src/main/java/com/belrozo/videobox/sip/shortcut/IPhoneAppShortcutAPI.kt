package com.belrozo.videobox.sip.shortcut

/** Wrapper of the engine's API of phone app shortcuts; the PBX module never builds one around a 0 handle. */
class IPhoneAppShortcutAPI(private val nativeHandle: Long) {
    fun getNativeHandle(): Long = nativeHandle
}
