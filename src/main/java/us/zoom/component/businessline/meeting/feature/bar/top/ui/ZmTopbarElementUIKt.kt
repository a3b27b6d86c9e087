/*
 * Builds a Compose floating top bar: a translucent black row with start-aligned icon buttons, a
 * centred clickable title with a drop-down arrow, and end-aligned icon buttons. FloatingTopBar
 * turns each ZmTopbarItem in the start and end lists into a TopbarButton. It passes the title
 * resource, the optional title icon and the click handler to TitleButton. TitleButton merges its
 * children into one accessibility node that is described by its title. The three preview functions
 * only show a fixed text inside the dark theme flavor.
 */
package us.zoom.component.businessline.meeting.feature.bar.top.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.style.TextAlign
import us.zoom.component.businessline.meeting.feature.bar.top.data.ZmTopbarItem
import us.zoom.prism.compose.theme.ThemeFlavor
import us.zoom.prism.compose.theme.ZMPrismTheme
import us.zoom.proguard.PrismTheme
import us.zoom.proguard.ToolbarMenu
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight

/**
 * If the start or end list is null or empty, that side shows nothing but still takes its share of
 * the width, so the title stays centred.
 */
@Composable
fun FloatingTopBar(
    modifier: Modifier = Modifier,
    @StringRes titleId: Int,
    @DrawableRes titleIconId: Int? = null,
    onClickTitle: () -> Unit,
    itemsStart: List<ZmTopbarItem>? = null,
    itemsEnd: List<ZmTopbarItem>? = null,
) {
    // 0xBF000000 is ARGB: an alpha of 0xBF is 191 of 255, so the bar is backed by black at about
    // 75% opacity.
    Row(
        modifier = modifier.background(Color(0xBF000000)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both side rows have weight 1f, so after TitleButton takes its own width they split the
        // rest equally. On a 360dp bar with a 120dp title, each side gets 120dp, which keeps the
        // title centred whatever the item counts.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
        ) {
            // Items are drawn in list order. The item fields are passed by position, so they must
            // follow TopbarButton's parameter order: icon, click, enabled, text, menu.
            itemsStart?.forEach { toolbarMenu ->
                TopbarButton(
                    toolbarMenu.vectorIconId,
                    toolbarMenu.onClick,
                    toolbarMenu.enabled,
                    toolbarMenu.axText,
                    toolbarMenu.menu
                )
            }
        }
        // No axText is passed here, so the title's spoken description is always its string
        // resource.
        TitleButton(
            iconId = titleIconId,
            textId = titleId,
            onClick = onClickTitle,
        )

        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.End,
        ) {
            itemsEnd?.forEach { toolbarMenu ->
                TopbarButton(
                    toolbarMenu.vectorIconId,
                    toolbarMenu.onClick,
                    toolbarMenu.enabled,
                    toolbarMenu.axText,
                    toolbarMenu.menu
                )
            }
        }
    }
}

/**
 * With the defaults, a button is disabled and has a no-op handler. vectorIconId is loaded
 * unconditionally, so it has to name a vector drawable.
 */
@Composable
internal fun TopbarButton(
    @DrawableRes vectorIconId: Int = 0,
    onClick: () -> Unit = {},
    enabled: Boolean = false,
    axText: String? = null,
    menu: ToolbarMenu? = null,
) {
    // The Box lets the optional menu content share one layout slot with the 40dp button.
    Box(modifier = Modifier) {
        IconButton(
            onClick = onClick,
            modifier = Modifier.size(40.dp),
            enabled = enabled
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(vectorIconId),
                contentDescription = axText ?: "",
                // The icon is dimmed while the button is disabled
                modifier = Modifier.size(20.dp).alpha(if (enabled) 1f else 0.38f),
                tint = Color.White,
            )
        }
        // When a menu is present, it is composed after the button, so it is drawn above the button
        // in the Box.
        menu?.Content()
    }
}

/**
 * When iconId is null, neither the image nor its 8dp spacer is emitted, so the text starts at the
 * row's edge.
 */
@Composable
internal fun TitleButton(
    modifier: Modifier = Modifier,
    @DrawableRes iconId: Int?,
    @StringRes textId: Int,
    axText:String? = null,
    onClick: () -> Unit,
) {
    val text = stringResource(id = textId)

    // Semantics are applied before clickable and merge the descendants. Screen readers therefore
    // get one clickable node, labelled with axText or, when axText is null, with the title text.
    Row(
        modifier = modifier
            .semantics(mergeDescendants = true) {
                contentDescription = axText ?: text
            }
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        iconId?.let {
            Image(
                painter = painterResource(id = it),
                contentDescription = "",
                modifier = Modifier.size(24.dp),
                contentScale = ContentScale.Inside
            )

            Spacer(modifier = Modifier.width(8.dp))
        }
        // Clearing the Text's semantics keeps the title from being read twice inside the merged
        // node. The image and the arrow also carry empty descriptions.
        Text(
            modifier = Modifier.clearAndSetSemantics { },
            text = text,
            color = PrismTheme.colors.titleTextColor(),
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.Bold,
            fontSize = 16.sp,
            lineHeight = 24.sp,
        )
        Spacer(modifier = Modifier.width(8.dp))
        Icon(
            modifier = Modifier.size(16.dp),
            imageVector = Icons.Filled.KeyboardArrowDown,
            contentDescription = "",
            tint = Color.LightGray
        )
    }
}

/**
 * Each preview wraps only a fixed text in ZMPrismTheme's dark flavor and does not compose the bar
 * or its buttons.
 */
@Composable
fun PreviewTopBar() {
    ZMPrismTheme(flavor = ThemeFlavor.DarkThemeFlavor) {
        Text(text = "前面写不写都一样")
    }
}

@Composable
fun PreviewTitleButton() {
    ZMPrismTheme(flavor = ThemeFlavor.DarkThemeFlavor) {
        Text(text = "前面写不写都一样")
    }
}

@Composable
fun PreviewTopbarButton() {
    ZMPrismTheme(flavor = ThemeFlavor.DarkThemeFlavor) {
        Text(text = "前面写不写都一样")
    }
}
