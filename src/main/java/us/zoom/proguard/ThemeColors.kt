package us.zoom.proguard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import us.zoom.prism.compose.theme.LocalZMPrismColors

/** The colors of the nearest ZMPrismTheme, read as `ThemeColors.current`. */
object ThemeColors {
    val current: ZMPrismColors
        @Composable
        @ReadOnlyComposable
        get() = LocalZMPrismColors.current
}
