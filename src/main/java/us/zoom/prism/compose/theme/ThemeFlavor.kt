/*
 * Theme choices that each supply a ZMPrismColors palette, rebuilt on every read of colors. Dark
 * and light call their palette objects, while the system flavor returns a default-constructed
 * ZMPrismColors and is swapped for dark or light by ZMPrismTheme before use. Standard and Default
 * both resolve to the light flavor.
 */
package us.zoom.prism.compose.theme

import us.zoom.proguard.ZMPrismColors
import us.zoom.proguard.ZMPrismDarkPalette
import us.zoom.proguard.ZMPrismLightPalette

sealed class ThemeFlavor {
    abstract val colors: ZMPrismColors

    object DarkThemeFlavor : ThemeFlavor() {
        override val colors: ZMPrismColors
            get() = ZMPrismDarkPalette.colors()
    }

    object LightThemeFlavor : ThemeFlavor() {
        override val colors: ZMPrismColors
            get() = ZMPrismLightPalette.colors()
    }

    object SystemThemeFlavor : ThemeFlavor() {
        override val colors: ZMPrismColors
            get() = ZMPrismColors()
    }

    companion object {
        /** The standard mode: the default (light) palette. */
        val Standard: ThemeFlavor
            get() = LightThemeFlavor

        /** The meeting bars' previews' name for [Standard]. */
        val Default: ThemeFlavor
            get() = LightThemeFlavor
    }
}
