package us.zoom.proguard

import com.belrozo.videobox.confapp.ConfAppProtos

/** The local user's audio as the engine reports it (audio type 2 = no audio joined). */
object AudioController {
    private const val AUDIO_TYPE_NONE = 2L

    private fun myAudioStatus(): ConfAppProtos.CmmAudioStatus? =
        MeetingRole.myself()?.let { MeetingRole.userNative.getAudioStatusObjProtoData(it) }

    /** Whether the local user has joined audio (VoIP or telephone). */
    fun isAudioConnected(): Boolean = myAudioStatus()?.let { it.audiotype != AUDIO_TYPE_NONE } ?: false

    /** Whether the local user's microphone is on (joined and not muted). */
    fun isMicOn(): Boolean = myAudioStatus()?.let { it.audiotype != AUDIO_TYPE_NONE && !it.isMuted } ?: false
}
