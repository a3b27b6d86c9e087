/*
 * Bottom sheet colors are read from PrismTheme.colors during composition, so every getter is
 * @Composable and tracks the current palette. The single variant uses surface for the drag handle
 * and onSurface for the scrim, while background and content take their own bottom-sheet tokens.
 */
package us.zoom.prism.compose.widgets.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import us.zoom.proguard.PrismTheme

sealed class BottomSheetColors {
    abstract val backgroundColor: Color @Composable get
    abstract val contentColor: Color @Composable get
    abstract val scrimColor: Color @Composable get
    abstract val handleColor: Color @Composable get

    object DefaultBottomSheetColors : BottomSheetColors() {
        override val backgroundColor: Color
            @Composable get() = PrismTheme.colors.bottomSheetBackground
        override val contentColor: Color
            @Composable get() = PrismTheme.colors.bottomSheetContent
        override val scrimColor: Color
            @Composable get() = PrismTheme.colors.onSurface
        override val handleColor: Color
            @Composable get() = PrismTheme.colors.surface
    }
}
