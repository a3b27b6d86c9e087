/*
 * Resolves a flavor to a palette, publishes it through LocalZMPrismColors, and wraps the content
 * in a MaterialTheme whose inherited color scheme has only surface and onSurface replaced from
 * that palette.
 */
package us.zoom.prism.compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import us.zoom.proguard.ZMPrismColors

/**
 * Readers with no provider above them get a default ZMPrismColors().
 */
val LocalZMPrismColors = staticCompositionLocalOf { ZMPrismColors() }

@Composable
fun ZMPrismTheme(
    flavor: ThemeFlavor = ThemeFlavor.LightThemeFlavor,
    content: @Composable () -> Unit
) {
    // The system flavor becomes dark or light from the device dark-mode setting, so its own colors
    // are never read here; every other flavor passes through unchanged.
    val realFlavor = if (flavor == ThemeFlavor.SystemThemeFlavor) {
        if (isSystemInDarkTheme()) ThemeFlavor.DarkThemeFlavor else ThemeFlavor.LightThemeFlavor
    } else {
        flavor
    }
    CompositionLocalProvider(
        LocalZMPrismColors provides realFlavor.colors,
    ) {
        MaterialTheme(
            colorScheme = MaterialTheme.colorScheme.copy(
                surface = realFlavor.colors.surface,
                onSurface = realFlavor.colors.onSurface,
            ),
            content = content
        )
    }
}
