package us.zoom.feature.videoeffects.ui

/** The tabs of the video effects page. */
enum class ZmVideoEffectsFeature {
    VIRTUAL_BACKGROUNDS,
    AVATARS,
}
