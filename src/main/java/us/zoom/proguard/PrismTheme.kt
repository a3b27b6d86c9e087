package us.zoom.proguard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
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

    /** Change mask that compiled callers of [theme] pass: the theme read is stable. */
    const val stability: Int = 6

    /** [colors] for compiled callers that hold the composer: the nearest ZMPrismTheme's colors. */
    @OptIn(InternalComposeApi::class)
    fun theme(composer: Composer, changed: Int): ZMPrismColors = composer.consume(LocalZMPrismColors)
}
