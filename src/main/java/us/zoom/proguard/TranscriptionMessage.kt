package us.zoom.proguard

import com.belrozo.videobox.confapp.ConfAppProtos

/** One live-transcription event: what happened ([type]: added, updated, removed) to [message]. */
class TranscriptionMessage(val type: Int, val message: ConfAppProtos.CCMessage?)
