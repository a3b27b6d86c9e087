/*
 * Holds three composable lambdas that each draw a fixed sheet of button variants on the theme
 * background: DeprecatedButtons, IconButtons, and LabeledIconButtons. Each lambda builds a Column
 * of Rows. Buttons within a row are separated by width Spacers, and rows by height Spacers, all
 * 10.dp. Calls differ only in colors or border, size and the enabled flag. Every onClick is empty,
 * and the lambdas neither take parameters nor share state, so they can be invoked in any order
 * from any composable.
 */
package us.zoom.prism.compose.widgets.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import icons.ButtonIcons
import us.zoom.proguard.PrismTheme
import us.zoom.prism.compose.widgets.button.ButtonBorders
import us.zoom.prism.compose.widgets.button.ButtonColors
import us.zoom.prism.compose.widgets.button.ButtonColors2
import us.zoom.prism.compose.widgets.button.ButtonIconSize
import us.zoom.prism.compose.widgets.button.ButtonSizes
import us.zoom.prism.compose.widgets.button.IconButtonSizes
import vectors.LabelIcons

/**
 * As a Kotlin object, its three lambda fields are created once, on first access to the object, and
 * reused afterwards. Each invocation still rebuilds its whole tree, because the lambdas keep no
 * state of their own.
 */
object ComposableSingletons {
    /**
     * Lays out 13 DeprecatedButtons: four rows of three, then one full-width button.
     * horizontalSpacing is bound to verticalSpacing, so editing the 10.dp literal changes both
     * gaps; keeping them apart needs a separate literal. The label val feeds every button here, so
     * one edit changes all 13 texts.
     */
    val lambda1: @Composable () -> Unit = {
        val verticalSpacing = 10.dp
        val horizontalSpacing = verticalSpacing
        val label = "Label"

        Column(
            modifier = Modifier
                .background(PrismTheme.colors.background, shape = RectangleShape)
        ) {
            // No verticalAlignment is passed, so this Row and every other Row in this lambda uses
            // the Row default of Alignment.Top. Buttons of different heights line up along their
            // top edges, not their centres.
            Row(
                modifier = Modifier,
            ) {
                // Every onClick in this lambda is the empty lambda {}, so pressing a button runs
                // nothing. Only the colors, size and enabled arguments vary between calls.
                DeprecatedButton(
                    modifier = Modifier,
                    colors = ButtonColors.SecondaryDisabledButtonColors,
                    label = label,
                    onClick = {},
                    size = ButtonSizes.LargeButtonSizes,
                )
                // Spacers sit only between neighbours, never before the first or after the last
                // button. A row of three buttons therefore has two 10.dp gaps: its width is three
                // button widths plus 20.dp.
                Spacer(
                    modifier = Modifier.width(horizontalSpacing)
                )
                DeprecatedButton(
                    modifier = Modifier,
                    colors = ButtonColors.TertiaryButtonColors,
                    label = label,
                    onClick = {},
                    size = ButtonSizes.LargeButtonSizes,
                )
                Spacer(
                    modifier = Modifier.width(horizontalSpacing)
                )
                DeprecatedButton(
                    modifier = Modifier,
                    colors = ButtonColors.TertiaryDisabledButtonColors,
                    label = label,
                    onClick = {},
                    size = ButtonSizes.LargeButtonSizes,
                )
            }

            // Puts 10.dp between rows. The same pattern separates every pair of rows below, and no
            // Spacer follows the last child.
            Spacer(
                modifier = Modifier.height(verticalSpacing)
            )

            Row(
                modifier = Modifier,
            ) {
                DeprecatedButton(
                    modifier = Modifier,
                    colors = ButtonColors.PrimaryButtonColors,
                    label = label,
                    onClick = {},
                    size = ButtonSizes.LargeButtonSizes,
                )
                Spacer(
                    modifier = Modifier.width(horizontalSpacing)
                )
                DeprecatedButton(
                    modifier = Modifier,
                    colors = ButtonColors.PrimaryDisabledButtonColors,
                    label = label,
                    onClick = {},
                    size = ButtonSizes.LargeButtonSizes,
                )
                Spacer(
                    modifier = Modifier.width(horizontalSpacing)
                )
                DeprecatedButton(
                    modifier = Modifier,
                    colors = ButtonColors.SecondaryButtonColors,
                    label = label,
                    onClick = {},
                    size = ButtonSizes.LargeButtonSizes,
                )
            }

            Spacer(
                modifier = Modifier.height(verticalSpacing)
            )

            // The colors stay fixed here while size steps from LargeButtonSizes to
            // MediumButtonSizes to SmallButtonSizes. Any visible difference between the three
            // buttons comes from the size value alone.
            Row(
                modifier = Modifier,
            ) {
                DeprecatedButton(
                    modifier = Modifier,
                    colors = ButtonColors.SecondaryDisabledButtonColors,
                    label = label,
                    onClick = {},
                    size = ButtonSizes.LargeButtonSizes,
                )
                Spacer(
                    modifier = Modifier.width(horizontalSpacing)
                )
                DeprecatedButton(
                    modifier = Modifier,
                    colors = ButtonColors.SecondaryDisabledButtonColors,
                    label = label,
                    onClick = {},
                    size = ButtonSizes.MediumButtonSizes,
                )
                Spacer(
                    modifier = Modifier.width(horizontalSpacing)
                )
                DeprecatedButton(
                    modifier = Modifier,
                    colors = ButtonColors.SecondaryDisabledButtonColors,
                    label = label,
                    onClick = {},
                    size = ButtonSizes.SmallButtonSizes,
                )
            }

            Spacer(
                modifier = Modifier.height(verticalSpacing)
            )

            // Same sizes as above, disabled
            Row(
                modifier = Modifier,
            ) {
                // Each call matches the one in the same position of the row above, plus enabled =
                // false, so the two rows pair up column by column.
                DeprecatedButton(
                    modifier = Modifier,
                    colors = ButtonColors.SecondaryDisabledButtonColors,
                    label = label,
                    onClick = {},
                    enabled = false,
                    size = ButtonSizes.LargeButtonSizes,
                )
                Spacer(
                    modifier = Modifier.width(horizontalSpacing)
                )
                DeprecatedButton(
                    modifier = Modifier,
                    colors = ButtonColors.SecondaryDisabledButtonColors,
                    label = label,
                    onClick = {},
                    enabled = false,
                    size = ButtonSizes.MediumButtonSizes,
                )
                Spacer(
                    modifier = Modifier.width(horizontalSpacing)
                )
                DeprecatedButton(
                    modifier = Modifier,
                    colors = ButtonColors.SecondaryDisabledButtonColors,
                    label = label,
                    onClick = {},
                    enabled = false,
                    size = ButtonSizes.SmallButtonSizes,
                )
            }

            Spacer(
                modifier = Modifier.height(verticalSpacing)
            )

            // fillMaxWidth(1f) makes this button as wide as the Column's maximum width constraint.
            // A Column takes the width of its widest child, so the Column and its background
            // stretch to the full width the parent offers, not just the width of the rows above.
            DeprecatedButton(
                modifier = Modifier.fillMaxWidth(1f),
                colors = ButtonColors.SecondaryDisabledButtonColors,
                label = label,
                onClick = {},
                size = ButtonSizes.LargeButtonSizes,
            )
        }
    }
    /**
     * Lays out 12 IconButtons in four rows: Primary enabled, Primary disabled, Borderless enabled,
     * Borderless disabled. Each row steps ButtonIconSize from Large to Medium to Small. No text
     * label is passed, only an icon.
     */
    val lambda2: @Composable () -> Unit = {
        val verticalSpacing = 10.dp
        val horizontalSpacing = verticalSpacing

        Column(
            modifier = Modifier
                .background(PrismTheme.colors.background, shape = RectangleShape)
        ) {
            // CenterVertically centres each button on the row's height, which the tallest child
            // sets. With Large, Medium and Small side by side, the smaller buttons sit midway down
            // rather than at the top.
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // ButtonIcons.icon() is called separately for each of the 12 buttons and again on
                // every run of this lambda. Its result is never held in a local val and shared.
                IconButton(
                    modifier = Modifier,
                    colors = ButtonColors2.Primary,
                    onClick = {},
                    size = ButtonIconSize.Large,
                    icon = ButtonIcons.icon(),
                )
                Spacer(
                    modifier = Modifier.width(horizontalSpacing)
                )
                IconButton(
                    modifier = Modifier,
                    colors = ButtonColors2.Primary,
                    onClick = {},
                    size = ButtonIconSize.Medium,
                    icon = ButtonIcons.icon(),
                )
                Spacer(
                    modifier = Modifier.width(horizontalSpacing)
                )
                IconButton(
                    modifier = Modifier,
                    colors = ButtonColors2.Primary,
                    onClick = {},
                    size = ButtonIconSize.Small,
                    icon = ButtonIcons.icon(),
                )
            }

            Spacer(
                modifier = Modifier.height(verticalSpacing)
            )

            // Same sizes as above, disabled
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Apart from enabled = false, each call matches the one in the same position of
                // the first row, so Large, Medium and Small fall in the same columns.
                IconButton(
                    modifier = Modifier,
                    colors = ButtonColors2.Primary,
                    onClick = {},
                    enabled = false,
                    size = ButtonIconSize.Large,
                    icon = ButtonIcons.icon(),
                )
                Spacer(
                    modifier = Modifier.width(horizontalSpacing)
                )
                IconButton(
                    modifier = Modifier,
                    colors = ButtonColors2.Primary,
                    onClick = {},
                    enabled = false,
                    size = ButtonIconSize.Medium,
                    icon = ButtonIcons.icon(),
                )
                Spacer(
                    modifier = Modifier.width(horizontalSpacing)
                )
                IconButton(
                    modifier = Modifier,
                    colors = ButtonColors2.Primary,
                    onClick = {},
                    enabled = false,
                    size = ButtonIconSize.Small,
                    icon = ButtonIcons.icon(),
                )
            }

            Spacer(
                modifier = Modifier.height(verticalSpacing)
            )

            // Uses the same three sizes as the first row, with ButtonColors2.Borderless in place
            // of Primary. Its disabled copy follows after the next Spacer.
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(
                    modifier = Modifier,
                    colors = ButtonColors2.Borderless,
                    onClick = {},
                    size = ButtonIconSize.Large,
                    icon = ButtonIcons.icon(),
                )
                Spacer(
                    modifier = Modifier.width(horizontalSpacing)
                )
                IconButton(
                    modifier = Modifier,
                    colors = ButtonColors2.Borderless,
                    onClick = {},
                    size = ButtonIconSize.Medium,
                    icon = ButtonIcons.icon(),
                )
                Spacer(
                    modifier = Modifier.width(horizontalSpacing)
                )
                IconButton(
                    modifier = Modifier,
                    colors = ButtonColors2.Borderless,
                    onClick = {},
                    size = ButtonIconSize.Small,
                    icon = ButtonIcons.icon(),
                )
            }

            Spacer(
                modifier = Modifier.height(verticalSpacing)
            )

            // Same sizes as above, disabled
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(
                    modifier = Modifier,
                    colors = ButtonColors2.Borderless,
                    onClick = {},
                    enabled = false,
                    size = ButtonIconSize.Large,
                    icon = ButtonIcons.icon(),
                )
                Spacer(
                    modifier = Modifier.width(horizontalSpacing)
                )
                IconButton(
                    modifier = Modifier,
                    colors = ButtonColors2.Borderless,
                    onClick = {},
                    enabled = false,
                    size = ButtonIconSize.Medium,
                    icon = ButtonIcons.icon(),
                )
                Spacer(
                    modifier = Modifier.width(horizontalSpacing)
                )
                // This is the last child of the Column, so no Spacer follows it. A new row added
                // below needs a height Spacer placed before it to keep the 10.dp rhythm.
                IconButton(
                    modifier = Modifier,
                    colors = ButtonColors2.Borderless,
                    onClick = {},
                    enabled = false,
                    size = ButtonIconSize.Small,
                    icon = ButtonIcons.icon(),
                )
            }
        }
    }
    /**
     * Lays out 8 LabeledIconButtons in two rows of four, one at LargeIconButtonSizes and one at
     * SmallIconButtonSizes. Both gaps derive from the single spacing val, so editing it changes
     * horizontal and vertical spacing together. Unlike the first lambda, the label is written as a
     * literal in each call, so changing it means editing all eight.
     */
    val lambda3: @Composable () -> Unit = {
        val spacing: Dp = 10.dp
        val horizontalSpacing = spacing
        val verticalSpacing = spacing

        Column(
            modifier = Modifier
                .background(PrismTheme.colors.background, RectangleShape)
        ) {
            Row(
                verticalAlignment = CenterVertically,
            ) {
                // These buttons take a border from ButtonBorders instead of a colors argument. The
                // first three calls in each row use Secondary, Tertiary and Primary borders, in
                // that order.
                LabeledIconButton(
                    modifier = Modifier,
                    border = ButtonBorders.SecondaryButtonBorders,
                    onClick = {},
                    size = IconButtonSizes.LargeIconButtonSizes,
                    label = "Label",
                    icon = LabelIcons.icon(),
                )

                Spacer(modifier = Modifier.width(horizontalSpacing))

                LabeledIconButton(
                    modifier = Modifier,
                    border = ButtonBorders.TertiaryButtonBorders,
                    onClick = {},
                    size = IconButtonSizes.LargeIconButtonSizes,
                    label = "Label",
                    icon = LabelIcons.icon(),
                )
                Spacer(modifier = Modifier.width(horizontalSpacing))

                LabeledIconButton(
                    modifier = Modifier,
                    border = ButtonBorders.PrimaryButtonBorders,
                    onClick = {},
                    size = IconButtonSizes.LargeIconButtonSizes,
                    label = "Label",
                    icon = LabelIcons.icon(),
                )
                Spacer(modifier = Modifier.width(horizontalSpacing))

                // The fourth button reuses PrimaryButtonBorders with enabled = false, so each row
                // ends with a disabled copy of its third button.
                LabeledIconButton(
                    modifier = Modifier,
                    border = ButtonBorders.PrimaryButtonBorders,
                    onClick = {},
                    enabled = false,
                    size = IconButtonSizes.LargeIconButtonSizes,
                    label = "Label",
                    icon = LabelIcons.icon(),
                )
            }

            Spacer(modifier = Modifier.height(verticalSpacing))

            // Mirrors the first row call for call, changing only the size to SmallIconButtonSizes,
            // so the four columns of the two rows pair up by border and enabled state.
            Row(
                verticalAlignment = CenterVertically,
            ) {
                LabeledIconButton(
                    modifier = Modifier,
                    border = ButtonBorders.SecondaryButtonBorders,
                    onClick = {},
                    size = IconButtonSizes.SmallIconButtonSizes,
                    label = "Label",
                    icon = LabelIcons.icon(),
                )

                Spacer(modifier = Modifier.width(horizontalSpacing))

                LabeledIconButton(
                    modifier = Modifier,
                    border = ButtonBorders.TertiaryButtonBorders,
                    onClick = {},
                    size = IconButtonSizes.SmallIconButtonSizes,
                    label = "Label",
                    icon = LabelIcons.icon(),
                )
                Spacer(modifier = Modifier.width(horizontalSpacing))

                LabeledIconButton(
                    modifier = Modifier,
                    border = ButtonBorders.PrimaryButtonBorders,
                    onClick = {},
                    size = IconButtonSizes.SmallIconButtonSizes,
                    label = "Label",
                    icon = LabelIcons.icon(),
                )
                Spacer(modifier = Modifier.width(horizontalSpacing))

                // This is the last child of this Column. No Spacer follows it, so the Column's
                // height ends at the bottom of this row.
                LabeledIconButton(
                    modifier = Modifier,
                    border = ButtonBorders.PrimaryButtonBorders,
                    onClick = {},
                    enabled = false,
                    size = IconButtonSizes.SmallIconButtonSizes,
                    label = "Label",
                    icon = LabelIcons.icon(),
                )
            }
        }
    }
}
