package us.zoom.prism.compose.widgets.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import us.zoom.proguard.PrismTheme

/** Supplies the colors a full-screen dialog is drawn with. */
sealed class FullScreenDialogStyle {

    /** Colors of the full-screen dialog: window background, top bar, close icon and title. */
    data class Colors(
        val backgroundColor: Color,
        val topBarColor: Color,
        val iconColor: Color,
        val titleColor: Color,
    )

    /** Composable so that each style can read theme values during composition. */
    @Composable
    abstract fun colors(): Colors

    object DefaultStyle : FullScreenDialogStyle() {
        @Composable
        override fun colors(): Colors = Colors(
            backgroundColor = PrismTheme.colors.background,
            topBarColor = PrismTheme.colors.surface,
            iconColor = PrismTheme.colors.iconTint,
            titleColor = PrismTheme.colors.textColorPrimary,
        )
    }
}
