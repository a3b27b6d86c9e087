package com.belrozo.videobox.sip.server

/** Wrapper of the engine's AI companion manager of phone calls (summaries); the PBX module never builds one around a 0 handle. */
class ISIPAICompanionMgr(private val nativeHandle: Long) {
    fun getNativeHandle(): Long = nativeHandle
}
