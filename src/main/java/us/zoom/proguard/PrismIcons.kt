package us.zoom.proguard

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Warning
import androidx.compose.ui.graphics.vector.ImageVector

/** Vector icons of the design system, read as PrismIcons.Default.<name>. */
object PrismIcons {
    object Default
}

/** Clear (x) glyph of a text field. */
val PrismIcons.Default.ClearIcon: ImageVector get() = Icons.Filled.Clear

/** Error glyph of a text field. */
val PrismIcons.Default.ErrorIcon: ImageVector get() = Icons.Filled.Warning

/** Hint glyph of a hovered text field. */
val PrismIcons.Default.HoveredIcon: ImageVector get() = Icons.Filled.Info
