package us.zoom.proguard

import androidx.compose.ui.graphics.vector.ImageVector

/** Glyphs the bottom sheets name; each is drawn from the matching IconSet entry. */
enum class PrismIcon {
    Close,
}

/** Vector of [icon], resolved through IconResolver. */
fun iconFor(icon: PrismIcon): ImageVector = when (icon) {
    PrismIcon.Close -> IconResolver.resolve(IconSet.Dismiss)
}
