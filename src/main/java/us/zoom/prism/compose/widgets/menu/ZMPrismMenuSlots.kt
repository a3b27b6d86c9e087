/*
 * Builds a demo menu from composable lambdas held in one object. The first six slots each draw a
 * 16dp Material icon that menu items take as their start or end slot. menuSlot7 lays out the menu
 * body in a ColumnScope: plain items, items with leading or trailing icons, and a disabled item,
 * split by dividers. menuSlot8 is the only public member. It keeps an expanded flag, shows a
 * button that sets the flag, and passes menuSlot7 to ZMMenu, whose dismiss callback clears the
 * flag.
 */
package us.zoom.prism.compose.widgets.menu

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Star
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import us.zoom.prism.compose.widgets.button.ButtonColors
import us.zoom.prism.compose.widgets.button.ButtonSizes
import us.zoom.prism.compose.widgets.button.basicButton
import us.zoom.prism.compose.widgets.divider.ZMPrismDivider
import androidx.compose.foundation.layout.ColumnScope

internal object ZMPrismMenuSlots {

    /**
     * Each icon slot has a fixed size and an empty content description, so any label the item
     * shows comes only from its text argument.
     */
    private val menuSlot1: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Filled.Info,
                contentDescription = "",
                modifier = Modifier.size(16.dp),
            )
    
    }

    private val menuSlot2: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Filled.Star,
                contentDescription = "",
                modifier = Modifier.size(16.dp),
            )
    
    }

    private val menuSlot3: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Filled.Star,
                contentDescription = "",
                modifier = Modifier.size(16.dp),
            )
    
    }

    private val menuSlot4: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Filled.Info,
                contentDescription = "",
                modifier = Modifier.size(16.dp),
            )
    
    }

    private val menuSlot5: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Filled.Star,
                contentDescription = "",
                modifier = Modifier.size(16.dp),
            )
    
    }

    /**
     * This is the only slot using the arrow icon, and it is placed only as the end slot of the
     * disabled item.
     */
    private val menuSlot6: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Filled.KeyboardArrowRight,
                contentDescription = "",
                modifier = Modifier.size(16.dp),
            )
    
    }

    /**
     * Items run in a fixed order: three untitled variants, a divider, then trailing, leading and
     * both-sided icon items, another divider and finally the disabled item. This shows each slot
     * combination once.
     */
    private val menuSlot7: @Composable ColumnScope.() -> Unit = {
            repeat(3) {
                // The repeat index starts at zero, so the labels are Title 0, Title 1 and Title 2.
                ZMPrismMenuItem(text = "Title $it", onClick = {})
            }
    
            ZMPrismDivider(modifier = Modifier.height(1.dp))
    
            ZMPrismMenuItem(
                onClick = {},
                endSlot = menuSlot1,
                text = "Title Trailing",
            )
    
            ZMPrismMenuItem(
                onClick = {},
                startSlot = menuSlot2,
                text = "Title Leading",
            )
    
            ZMPrismMenuItem(
                onClick = {},
                startSlot = menuSlot3,
                endSlot = menuSlot4,
                text = "Title Both",
            )
    
            ZMPrismDivider(modifier = Modifier.height(1.dp))
    
            ZMPrismMenuItem(
                onClick = {},
                startSlot = menuSlot5,
                endSlot = menuSlot6,
                text = "Title Disable",
                enabled = false,
            )
    
    }

    /**
     * The expanded flag starts as true, so the menu is open on first composition. remember keeps
     * the flag across recompositions, so a dismissal stays in effect until the button is pressed
     * again.
     */
    val menuSlot8: @Composable () -> Unit = {
            var expanded by remember { mutableStateOf(true) }
            Box {
                // The button only sets expanded to true and never toggles it, so closing the menu
                // is left to the dismiss callback.
                basicButton(
                    size = ButtonSizes.MediumButtonSizes,
                    variation = ButtonColors.TertiaryDisabledButtonColors,
                    text = "Open Menu",
                    onClick = { expanded = true },
                )
                // menuSlot7 has a ColumnScope receiver, so it is handed over as content
                // here rather than called directly.
                ZMMenu(
                    expanded = expanded,
                    onDismissRequest = {
                        expanded = false
                    },
                    content = menuSlot7,
                )
            }
    
    }
}
