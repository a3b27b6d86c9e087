package us.zoom.proguard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import us.zoom.prism.compose.theme.LocalZMPrismColors

/** Entry to the design system's values inside a composition: the colors of the nearest ZMPrismTheme. */
object PrismTheme {
    val colors: ZMPrismColors
        @Composable
        @ReadOnlyComposable
        get() = LocalZMPrismColors.current

    /** Same as [colors]. */
    @Composable
    @ReadOnlyComposable
    fun colors(): ZMPrismColors = LocalZMPrismColors.current
}
