package us.zoom.prism.compose.widgets.dialog

import androidx.compose.runtime.Composable
import us.zoom.proguard.AppTheme
import us.zoom.proguard.DialogColors

// Supplies the colors a dialog is drawn with.
sealed class DialogStyle {

    /**
     * Composable so that each style can read theme values during composition.
     */
    @Composable
    abstract fun provideColors(): DialogColors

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
