/*
 * Draws a floating toolbar of buttons with Jetpack Compose. FloatingToolbar walks the start,
 * middle and end item lists in that order and maps each ZmToolbarItem's fields onto one
 * ToolbarButton call. It puts a thin vertical divider only between two neighbouring groups that
 * both have items. ToolbarButton builds a single merged accessibility node from the item name and
 * extra text, dims the button and drops its click handling when disabled, and overlays an optional
 * red dot and the item's menu content. The two preview composables wrap these in ZMPrismTheme with
 * sample items.
 */
package us.zoom.component.businessline.meeting.feature.bar.tool.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.Text
import us.zoom.component.businessline.meeting.feature.bar.tool.data.ZmToolbarItem
import us.zoom.prism.compose.theme.ThemeFlavor
import us.zoom.prism.compose.theme.ZMPrismTheme
import us.zoom.proguard.PrismTheme
import us.zoom.proguard.ToolbarMenu
import us.zoom.videomeetings.R

/**
 * Fixed box size for each button's icon, so every icon takes the same room whatever its drawable
 * size.
 */
private val IconSize = 24.dp

@Composable
internal fun FloatingToolbar(
    modifier: Modifier = Modifier,
    itemsStart: List<ZmToolbarItem>? = null,
    itemsMiddle: List<ZmToolbarItem>? = null,
    itemsEnd: List<ZmToolbarItem>? = null,
) {
    // A null list and an empty list both count as absent. These flags only gate the dividers,
    // since the loops below use safe calls and draw nothing for null.
    val hasStartItems = itemsStart?.isNotEmpty() == true
    val hasMiddleItems = itemsMiddle?.isNotEmpty() == true
    val hasEndItems = itemsEnd?.isNotEmpty() == true

    // The background is applied before the padding, so the rounded backdrop also covers the 8dp
    // horizontal inset at both ends.
    Row(
        modifier = modifier
            .background(
                color = Color(0xBF000000),
                shape = RoundedCornerShape(20.dp)
            )
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Every field of the item is passed straight through, so ToolbarButton's own defaults
        // never apply to toolbar items.
        itemsStart?.forEach {
            ToolbarButton(
                iconId = it.iconId,
                nameId = it.nameId,
                showRedDot = it.showRedDot,
                enabled = it.enabled,
                extraAccText = it.extraAccText,
                onClick = it.onClick,
                menu = it.menu
            )
        }
        // With start and end items but no middle items, neither divider check holds, so the start
        // and end buttons sit next to each other with no divider.
        if (hasStartItems && hasMiddleItems) {
            // Padding comes before width, height and background, so only the inner 2dp by 48dp bar
            // is coloured and the margin around it stays transparent.
            Spacer(
                modifier = Modifier
                    .padding(
                        horizontal = 8.dp,
                        vertical = 6.dp
                    )
                    .width(2.dp)
                    .height(48.dp)
                    .background(
                        color = Color(0xB2474750),
                        shape = RoundedCornerShape(4.dp)
                    ),
            )
        }
        itemsMiddle?.forEach {
            ToolbarButton(
                iconId = it.iconId,
                nameId = it.nameId,
                showRedDot = it.showRedDot,
                enabled = it.enabled,
                extraAccText = it.extraAccText,
                onClick = it.onClick,
                menu = it.menu
            )
        }
        // This divider's padding matches the first divider's, so both occupy 18dp by 60dp.
        if (hasMiddleItems && hasEndItems) {
            Spacer(
                modifier = Modifier
                    .padding(
                        horizontal = 8.dp,
                        vertical = 6.dp
                    )
                    .width(2.dp)
                    .height(48.dp)
                    .background(
                        color = Color(0xB2474750),
                        shape = RoundedCornerShape(4.dp)
                    ),
            )
        }
        itemsEnd?.forEach {
            ToolbarButton(
                iconId = it.iconId,
                nameId = it.nameId,
                showRedDot = it.showRedDot,
                enabled = it.enabled,
                extraAccText = it.extraAccText,
                onClick = it.onClick,
                menu = it.menu
            )
        }
    }
}

@Composable
internal fun PreviewToolbarButton() {
    // Shows one button with the red dot and extra accessibility text, so both the overlay and the
    // combined spoken description can be checked.
    ZMPrismTheme(ThemeFlavor.Default) {
        Column {
            ToolbarButton(
                iconId = R.drawable.zm_ic_bo,
                nameId = R.string.zm_btn_breakout_rooms_60411,
                showRedDot = true,
                onClick = { },
                extraAccText = stringResource(R.string.zm_cohost_twice_texting_disable_e2e_127911)
            )
        }

    }
}

@Composable
internal fun ToolbarButton(
    iconId: Int,
    nameId: Int,
    showRedDot: Boolean = false,
    enabled: Boolean = true,
    extraAccText: String? = null,
    onClick: () -> Unit,
    menu: ToolbarMenu? = null
) {
    // Strings are resolved here, outside the semantics block, because stringResource is composable
    // and that lambda is not.
    val stateDisabled = stringResource(R.string.zm_accessbility_btn_disabled_453189)
    val nameText = stringResource(nameId)
    // Spoken description: the button name, followed by any extra text
    val accTextBuilder = StringBuilder()
    // The button string is a format string that takes the name as its argument. With extra text
    // "X", the description becomes the formatted name followed by ", X".
    accTextBuilder.append(stringResource(R.string.zm_accessibility_button_99142, nameText))
    if (extraAccText != null) {
        accTextBuilder.append(", $extraAccText")
    }
    // A fixed 64dp square. Alpha applies to everything inside it, including the dot and menu. When
    // disabled, no clickable modifier is chained, so taps do nothing and no click action is
    // exposed.
    Box(
        modifier = Modifier
            .size(64.dp)
            .alpha(if (enabled) 1f else 0.38f)
            .semantics(mergeDescendants = true) {
                // An enabled button gets an empty state description, so only disabled buttons
                // announce a state.
                stateDescription = if (!enabled) {
                    stateDisabled
                } else {
                    ""
                }
                contentDescription = accTextBuilder.toString()
            }
            .then(
                if (enabled) Modifier.clickable { onClick() }
                else Modifier
            )
    ) {

        // The dot is composed before the centred column, so where the two overlap the icon and
        // label are drawn over it. The 8dp padding insets it from the top-right corner.
        if (showRedDot) {
            Spacer(
                modifier = Modifier
                    .padding(8.dp)
                    .size(6.dp)
                    .background(
                        color = Color(0xFFE8173D),
                        shape = CircleShape
                    )
                    .align(Alignment.TopEnd),
            )
        }

        Column(
            modifier = Modifier
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The empty description marks the icon as decorative. ContentScale.Inside only scales
            // a larger drawable down to fit the 24dp box and never scales a small one up.
            Image(
                painter = painterResource(iconId),
                contentDescription = "",
                modifier = Modifier
                    .size(size = IconSize),
                contentScale = ContentScale.Inside,
            )

            // Fixed 4dp gap between the icon and the label.
            Spacer(modifier = Modifier.height(4.dp))

            // Clearing the label's semantics removes it from the accessibility tree, so the merged
            // content description alone is read for the button.
            Text(
                text = nameText,
                color = PrismTheme.colors.labelColor,
                fontSize = 10.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 12.sp,
                textAlign = TextAlign.Center,
                modifier = Modifier.clearAndSetSemantics { },
            )
        }

        // The menu is composed last inside the Box, so it draws over the button content and shares
        // its alpha. A null menu adds nothing.
        menu?.Content()
    }
}

@Composable
internal fun PreviewToolbar() {
    // Four start items and one end item with no middle group, so this preview shows the case where
    // no divider is drawn.
    ZMPrismTheme(ThemeFlavor.Default) {
        FloatingToolbar(
            itemsStart = listOf(
                ZmToolbarItem(
                    iconId = R.drawable.zm_zb_unmute,
                    nameId = R.string.zm_btn_unmute,
                    onClick = {},
                ),
                ZmToolbarItem(
                    iconId = R.drawable.zm_zb_video_off,
                    nameId = R.string.zm_btn_start_video_45235,
                    onClick = {},
                ),
                ZmToolbarItem(
                    iconId = R.drawable.zm_zb_participants,
                    nameId = R.string.zm_breakoutroom_participants_110954,
                    onClick = {},
                ),
                ZmToolbarItem(
                    iconId = R.drawable.zm_ic_bo,
                    nameId = R.string.zm_breakoutroom_the_iris_room_276557,
                    onClick = {},
                ),
            ),
            itemsEnd = listOf(
                ZmToolbarItem(
                    iconId = R.drawable.zm_zb_share,
                    nameId = R.string.zm_btn_share,
                    onClick = {},
                ),
            ),
        )
    }
}
