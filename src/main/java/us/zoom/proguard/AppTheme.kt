package us.zoom.proguard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/** App-level color roles, derived from the design-system colors of the nearest ZMPrismTheme. */
object AppTheme {
    val colors: AppColors
        @Composable
        @ReadOnlyComposable
        get() = AppColors(PrismTheme.colors)
}

/** Dialog roles: surface for the body and head, the accessible text color for the description. */
class AppColors(private val prism: ZMPrismColors) {
    val dialogBodyBackground: Color get() = prism.surface
    val dialogHeadBackground: Color get() = prism.surface
    val dialogDescText: Color get() = prism.textColorAccessible

    /** Loading card roles: the card, its progress indicator and its text. */
    val containerColor: Color get() = prism.surface
    val indicatorColor: Color get() = prism.primary
    val textColor: Color get() = prism.textColorPrimary
}
