package us.zoom.proguard

/** How a gallery unit shows its user's avatar. */
data class AvatarOptions(
    val showAvatar: Boolean,
    val roundAvatar: Boolean,
    val showBlurredBackground: Boolean,
    val showName: Boolean,
    val showWhenVideoOff: Boolean,
)
