package com.belrozo.videobox.view.sip.coverview

/** How far a voicemail cover is expanded over its list. */
enum class ExpandPhase {
    COLLAPSED,
    EXPANDED
}
