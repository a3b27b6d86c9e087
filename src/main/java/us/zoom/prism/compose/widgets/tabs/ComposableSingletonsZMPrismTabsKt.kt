/*
 * Holds three composable sample lambdas that each build numbered tab labels, keep the selected
 * index in remembered state starting at 0, and draw a tab widget inside a Column painted with the
 * theme background color. The widget's final lambda writes the tapped index back into that state,
 * and the change recomposes the sample so the new selection is shown. The samples differ only in
 * tab count and in which widget they call: fixed, scrollable, or aligned scrollable.
 */
package us.zoom.prism.compose.widgets.tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import us.zoom.proguard.PrismTheme

internal object ComposableSingletonsZMPrismTabsKt {
    // Sample with three tabs.
    val lambda1: @Composable () -> Unit = {
        val tabs = ArrayList<String>()
        for (i in 1 until 4) {
            // The range 1 until 4 excludes 4, so the labels are "Tab 1" through "Tab 3".
            tabs.add("Tab $i")
        }
        var index by remember { mutableStateOf(0) }
        Column(modifier = Modifier.background(PrismTheme.colors.backgroundColor)) {
            // The current index and labels go in, and the trailing lambda stores whichever index
            // is chosen.
            ZMFixedTabs(
                Modifier.fillMaxWidth(),
                TabColors.DefaultTabColors,
                index,
                tabs
            ) { index = it }
        }
    }

    // Sample with five tabs.
    val lambda2: @Composable () -> Unit = {
        val tabs = ArrayList<String>()
        for (i in 1 until 6) {
            // The range 1 until 6 yields five labels, "Tab 1" through "Tab 5".
            tabs.add("Tab $i")
        }
        var index by remember { mutableStateOf(0) }
        Column(modifier = Modifier.background(PrismTheme.colors.backgroundColor)) {
            ZMScrollableTabs(
                Modifier.fillMaxWidth(),
                TabColors.DefaultTabColors,
                index,
                tabs
            ) { index = it }
        }
    }

    // Sample with six tabs and an explicit alignment.
    val lambda3: @Composable () -> Unit = {
        val tabs = ArrayList<String>()
        for (i in 1 until 7) {
            tabs.add("Tab $i")
        }
        var index by remember { mutableStateOf(0) }
        Column(modifier = Modifier.background(PrismTheme.colors.backgroundColor)) {
            // Alignment.TopCenter is passed before the colors; the remaining arguments follow the
            // same order as the other samples.
            ZMAlignedScrollableTabs(
                Modifier.fillMaxWidth(),
                Alignment.TopCenter,
                TabColors.DefaultTabColors,
                index,
                tabs
            ) { index = it }
        }
    }
}
