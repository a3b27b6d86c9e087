/*
 * Holds fixed sample layouts of the reaction menu's buttons, elements and rows, each drawn on a
 * black rectangle background. Every click handler is an empty lambda, so tapping any item does
 * nothing, and all labels reuse the same unmute string resource. The three layouts are independent
 * and share no state, so they can be invoked in any order.
 */
package us.zoom.component.businessline.meeting.feature.bar.tool.menu.reaction

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import us.zoom.videomeetings.R

object ComposableSingletonsReactionElementUIKt {

    // Two icon buttons that share the same brush, side by side.
    @JvmField
    val unmuteReactionButtons: @Composable () -> Unit = {
        Row(modifier = Modifier.background(Color.Black, RectangleShape)) {
            // Leaves isHighlighted at its default, so next to the second button, which passes
            // false explicitly, the pair contrasts that default with the non-highlighted look.
            ReactionIconButton(
                R.string.zm_btn_unmute,
                R.drawable.reaction_2764,
                {},
                brush = reactionElementBrush()
            )
            Spacer(modifier = Modifier.width(8.dp))
            ReactionIconButton(
                R.string.zm_btn_unmute,
                R.drawable.reaction_2764,
                {},
                isHighlighted = false,
                brush = reactionElementBrush()
            )
        }
    }

    // Reaction elements in their default, selected and explicitly non-highlighted states.
    @JvmField
    val yesNoReactionElements: @Composable () -> Unit = {
        Row(modifier = Modifier.background(Color.Black, RectangleShape)) {
            // All three elements share the label, so only the icon and the selection or highlight
            // flags differ between them.
            ReactionElement(
                textRes = R.string.zm_btn_unmute,
                iconRes = R.drawable.reaction_yes,
                onClick = {}
            )
            Spacer(modifier = Modifier.width(8.dp))
            ReactionElement(
                textRes = R.string.zm_btn_unmute,
                iconRes = R.drawable.reaction_yes,
                onClick = {},
                isSelected = true
            )
            Spacer(modifier = Modifier.width(8.dp))
            ReactionElement(
                textRes = R.string.zm_btn_unmute,
                iconRes = R.drawable.reaction_no,
                onClick = {},
                isHighlighted = false
            )
        }
    }

    // The reaction rows stacked vertically with 10dp gaps.
    @JvmField
    val reactionRows: @Composable () -> Unit = {
        Column(modifier = Modifier.background(Color.Black, RectangleShape)) {
            // The emoji rows take six click handlers, the feedback row five and the action row
            // one, so adding an item to a row means adding another handler argument here.
            ReactionEmojiRow(
                variant = 1,
                onFirstClick = {},
                onSecondClick = {},
                onThirdClick = {},
                onFourthClick = {},
                onFifthClick = {},
                onSixthClick = {}
            )
            Spacer(modifier = Modifier.height(10.dp))
            // Passes isExpanded = true so this row is drawn in its expanded state rather than
            // collapsed.
            ReactionEmojiRowWithToggle(
                isExpanded = true,
                variant = 1,
                onFirstClick = {},
                onSecondClick = {},
                onThirdClick = {},
                onFourthClick = {},
                onFifthClick = {},
                onSixthClick = {}
            )
            Spacer(modifier = Modifier.height(10.dp))
            ReactionFeedbackRow(
                onFirstClick = {},
                onSecondClick = {},
                onThirdClick = {},
                onFourthClick = {},
                onFifthClick = {}
            )
            Spacer(modifier = Modifier.height(10.dp))
            // Passes isEnabled = true so the action row is drawn as clickable, although its
            // handler is empty.
            ReactionActionRow(
                1,
                isEnabled = true,
                onClick = {}
            )
        }
    }
}
