/*
 * Builds three tab strips on Material 3 tab rows: a fixed row that shares out the width, a
 * scrollable row inset from the start edge, and a scrollable row sized from its own labels so it
 * can be aligned inside a Box. Each one turns every string of the list into a Tab and marks the
 * tab whose index equals selectedTabIndex. Taps are reported only through onClickTab with that
 * index, so the caller keeps the selection and must pass the new index back in. All three share a
 * transparent container and the same TabColors-driven indicator and divider helpers, and the two
 * scrollable rows share one label style. Three previews render each strip with an empty list under
 * the system theme flavor.
 */
package us.zoom.prism.compose.widgets.tabs

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.min
import us.zoom.prism.compose.theme.ThemeFlavor
import us.zoom.prism.compose.theme.ZMPrismTheme

/**
 * TabRow gives every tab an equal share of the width, so labels here use vertical padding only; a
 * tap changes nothing on screen until the caller recomposes with the new index.
 */
@Composable
public fun ZMFixedTabs(
  modifier: Modifier = Modifier,
  variation: TabColors = TabColors.DefaultTabColors,
  selectedTabIndex: Int,
  tabs: List<String>,
  onClickTab: (Int) -> Unit,
) {
  TabRow(
    selectedTabIndex = selectedTabIndex,
    modifier = modifier,
    containerColor = Color.Transparent,
    contentColor = Color.Transparent,
    indicator = { tabPositions -> ZMTabIndicator(selectedTabIndex, tabPositions, variation)},
    divider = { ZMTabDivider(variation) }
  ) {
    // A tab's position in the list is its identity: the same index goes to onClickTab and is
    // compared with selectedTabIndex, so duplicate labels are still told apart.
    tabs.forEachIndexed { index, tab ->
      Tab(
        selected = index == selectedTabIndex,
        onClick = { onClickTab(index) },
        selectedContentColor = variation.selectedContentColor(),
        unselectedContentColor = variation.unselectedContentColor(),
      ) {
        // Color.Unspecified lets the text take the content color the Tab provides, which switches
        // between the variation's selected and unselected colors.
        Text(
          text = tab,
          modifier = Modifier.padding(vertical = 14.dp),
          color = Color.Unspecified,
          fontSize = 14.sp,
          fontWeight = FontWeight.SemiBold,
          textAlign = TextAlign.Center,
          lineHeight = 20.sp,
        )
      }
    }
  }
}

@Composable
public fun ZMScrollableTabs(
  modifier: Modifier = Modifier,
  variation: TabColors = TabColors.DefaultTabColors,
  selectedTabIndex: Int,
  tabs: List<String>,
  onClickTab: (Int) -> Unit,
) {
  ScrollableTabRow(
    selectedTabIndex = selectedTabIndex,
    modifier = modifier.padding(start = 52.dp),
    containerColor = Color.Transparent,
    contentColor = Color.Transparent,
    edgePadding = 0.dp,
    indicator = { tabPositions -> ZMTabIndicator(selectedTabIndex, tabPositions, variation)},
    divider = { ZMTabDivider(variation) }
  ) {
    tabs.forEachIndexed { index, tab ->
      Tab(
        selected = index == selectedTabIndex,
        onClick = { onClickTab(index) },
        selectedContentColor = variation.selectedContentColor(),
        unselectedContentColor = variation.unselectedContentColor()
      ) {
        ZMScrollableTabText(text = tab)
      }
    }
  }
}

@Composable
public fun ZMAlignedScrollableTabs(
  modifier: Modifier = Modifier,
  contentAlignment: Alignment = Alignment.TopStart,
  variation: TabColors = TabColors.DefaultTabColors,
  selectedTabIndex: Int,
  tabs: List<String>,
  onClickTab: (Int) -> Unit,
) {
  Box(
    modifier = modifier,
    contentAlignment = contentAlignment
  ) {
    // One ZMScrollableTabText per tab is emitted before the row so the measure block can read
    // natural label widths; these copies are measured but never placed, so they are not drawn.
    Layout(
      content = {
        for (tab in tabs) {
          ZMScrollableTabText(text = tab)
        }
        ScrollableTabRow(
          selectedTabIndex = selectedTabIndex,
          modifier = Modifier.fillMaxWidth(),
          containerColor = Color.Transparent,
          contentColor = Color.Transparent,
          edgePadding = 0.dp,
          indicator = { tabPositions -> ZMTabIndicator(selectedTabIndex, tabPositions, variation) },
          divider = { ZMTabDivider(variation) },
        ) {
          tabs.forEachIndexed { index, tab ->
            Tab(
              selected = index == selectedTabIndex,
              onClick = { onClickTab(index) },
              selectedContentColor = variation.selectedContentColor(),
              unselectedContentColor = variation.unselectedContentColor(),
            ) {
              ZMScrollableTabText(text = tab)
            }
          }
        }
      },
    ) { measurables, constraints ->
      // The tab texts are measured only to size the tab row (last child): each tab counts
      // at least 90dp, and the total is capped at the available width.
      val minimumTabWidth = 90.dp.roundToPx()
      val stretchedPadding = constraints.maxWidth

      var width = 0
      // Every child but the last is a probe label; with an empty list the sublist is empty and
      // width stays 0.
      val measurablesBeforeTabRow = measurables.subList(0, measurables.size - 1)
      for (measurable in measurablesBeforeTabRow) {
        val placeable = measurable.measure(constraints)
        // For example, at a density where 90dp is 90px, labels of 60, 120 and 80px add up to 90 +
        // 120 + 90 = 300px.
        width += maxOf(placeable.width, minimumTabWidth)
      }
      // With a maxWidth of 250px, the 300px sum becomes 250 and the row scrolls to reach the
      // remaining tabs.
      width = min(stretchedPadding, width)

      // Only maxWidth is narrowed, so the row keeps the incoming height limits.
      val tabRowPlaceable = measurables.last().measure(
        constraints = constraints.copy(maxWidth = width),
      )

      // The layout reports the computed width rather than the full available width, which is what
      // lets the surrounding Box position it by contentAlignment.
      layout(width, tabRowPlaceable.height) {
        tabRowPlaceable.place(0, 0)
      }
    }
  }
}

@Composable
public fun PreviewFixedTabs() {
  ZMPrismTheme(
    flavor = ThemeFlavor.SystemThemeFlavor,
  ) {
    ZMFixedTabs(selectedTabIndex = 0, tabs = emptyList(), onClickTab = {})
  }
}

@Composable
public fun PreviewAlignedScrollableTabs() {
  ZMPrismTheme(
    flavor = ThemeFlavor.SystemThemeFlavor,
  ) {
    ZMAlignedScrollableTabs(selectedTabIndex = 0, tabs = emptyList(), onClickTab = {})
  }
}

@Composable
public fun PreviewScrollableTabs() {
  ZMPrismTheme(
    flavor = ThemeFlavor.SystemThemeFlavor,
  ) {
    ZMScrollableTabs(selectedTabIndex = 0, tabs = emptyList(), onClickTab = {})
  }
}

/**
 * Shared label for both scrollable variants; the 16dp side padding gives each tab its spacing,
 * because those rows do not stretch their tabs.
 */
@Composable
private fun ZMScrollableTabText(text: String) {
  Text(
    text = text,
    modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp),
    color = Color.Unspecified,
    fontSize = 14.sp,
    fontWeight = FontWeight.SemiBold,
    textAlign = TextAlign.Center,
    lineHeight = 20.sp,
  )
}

@Composable
private fun ZMTabIndicator(selectedTabIndex: Int, tabPositions: List<TabPosition>, variation: TabColors) {
  // Skips the indicator when the index has no position, as in the previews, where the list is
  // empty and index 0 is out of range.
  if (selectedTabIndex < tabPositions.size) {
    TabRowDefaults.Indicator(
      modifier = Modifier.tabIndicatorOffset(
        currentTabPosition = tabPositions[selectedTabIndex]
      ),
      height = 2.dp,
      color = variation.unselectedContentColor()
    )
  }
}

@Composable
private fun ZMTabDivider(variation: TabColors) {
  HorizontalDivider(thickness = 1.dp, color = variation.selectedContentColor())
}
