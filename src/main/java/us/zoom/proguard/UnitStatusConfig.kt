package us.zoom.proguard

/** Which status marks a strip unit shows. */
data class UnitStatusConfig(
    val showName: Boolean,
    val showAudio: Boolean,
    val showNetwork: Boolean,
    val showActiveSpeaker: Boolean,
    val showConnecting: Boolean,
)
