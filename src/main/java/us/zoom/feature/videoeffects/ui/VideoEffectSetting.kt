package us.zoom.feature.videoeffects.ui

/** The switches on the settings sheet of the video effects page. */
enum class VideoEffectSetting {
    MirrorEffect,
    KeepVirtualBackground,
    KeepVirtualForeground,
    KeepAvatar,
}
