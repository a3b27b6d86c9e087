package us.zoom.prism.compose.widgets.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import us.zoom.proguard.AppTheme
import us.zoom.proguard.DialogColors
import us.zoom.proguard.PrismTheme

// Supplies the colors a dialog is drawn with.
sealed class DialogStyle {

    /**
     * Composable so that each style can read theme values during composition.
     */
    @Composable
    abstract fun provideColors(): DialogColors

    /** The style's colors as the dialogs read them; an unset title color is the primary text color. */
    @Composable
    fun colors(): DialogColors = provideColors().let {
        if (it.titleColor == Color.Unspecified) it.copy(titleColor = PrismTheme.colors.textColorPrimary) else it
    }

    object DefaultStyle : DialogStyle() {
        @Composable
        override fun provideColors(): DialogColors {
            // Built from AppTheme on every call; nothing is cached here.
            return DialogColors(
                bodyBackground = AppTheme.colors.dialogBodyBackground,
                headBackground = AppTheme.colors.dialogHeadBackground,
                descColor = AppTheme.colors.dialogDescText,
            )
        }
    }
}
