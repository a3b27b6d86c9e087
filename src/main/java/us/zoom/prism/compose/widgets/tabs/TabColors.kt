/*
 * Defines the colors a tab reads, split by selected versus unselected and by content versus
 * container. The functions are composable, so the values are resolved from PrismTheme during
 * composition. Because the class is sealed, any other color set must be declared in this package
 * and module.
 */
package us.zoom.prism.compose.widgets.tabs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import us.zoom.proguard.PrismTheme

@Immutable
public sealed class TabColors {

    /**
     * Selected content color
     */
    @Composable
    public abstract fun selectedContentColor(): Color

    /**
     * Unselected content color
     */
    @Composable
    public abstract fun unselectedContentColor(): Color

    /**
     * Selected container color
     */
    @Composable
    public abstract fun selectedContainerColor(): Color

    /**
     * Unselected container color
     */
    @Composable
    public abstract fun unselectedContainerColor(): Color


    /**
     * Each override reads the current theme colors on every call instead of caching them, so a
     * theme change shows at the next recomposition.
     */
    public object DefaultTabColors : TabColors() {
        @Composable
        override fun selectedContentColor() = PrismTheme.colors.textColorPrimary

        @Composable
        override fun unselectedContentColor() = PrismTheme.colors.textColorAccessible

        @Composable
        override fun selectedContainerColor() = PrismTheme.colors.actionColorItemSelectedBg

        @Composable
        override fun unselectedContainerColor() = PrismTheme.colors.actionColorItemNormalBg
    }
}
