package us.zoom.proguard

/** Which overlays a unit shows over its video. */
data class OverlayConfig(
    val showName: Boolean = false,
    val showNetwork: Boolean = false,
    val showMuteStatus: Boolean = false,
    val showActiveSpeaker: Boolean = false,
    val showConnecting: Boolean = false,
)
