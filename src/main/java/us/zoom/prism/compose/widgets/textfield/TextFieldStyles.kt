/*
 * Maps a field's state, variation and size to the Material 3 colors and the text style it is drawn
 * with, reading palette entries from PrismTheme. resolveColors picks one container color and one
 * indicator color and passes each to every Material state slot. So the state argument, not
 * Material's own focus tracking, decides the look. resolveTextStyle starts from the ambient
 * LocalTextStyle and overrides the color and three text metrics taken from TextFieldSize.
 */
package us.zoom.prism.compose.widgets.textfield

import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import us.zoom.proguard.PrismTheme

@Composable
fun resolveColors(
    state: TextFieldState,
    variations: TextFieldVariation
): TextFieldColors {
    // Only Unfocused uses the idle surface. Focused, Hovered, Disabled and Error all take the
    // variation's active surface, and Borderless stays transparent either way.
    val backgroundColor = when {
        (state == TextFieldState.Unfocused) -> {
            when (variations) {
                TextFieldVariation.Filled -> PrismTheme.colors.idleSurface
                TextFieldVariation.Outlined -> PrismTheme.colors.idleSurface
                TextFieldVariation.Borderless -> Color.Transparent
            }
        }
        else -> {
            when (variations) {
                TextFieldVariation.Filled -> PrismTheme.colors.filledActiveSurface
                TextFieldVariation.Outlined -> PrismTheme.colors.outlinedActiveSurface
                TextFieldVariation.Borderless -> Color.Transparent
            }
        }
    }
    // Branch order matters: Error and Hovered win for every variation. A Filled field in Error
    // therefore gets errorBorder, although Filled is otherwise transparent.
    val borderColor = when {
        state == TextFieldState.Error -> PrismTheme.colors.errorBorder
        state == TextFieldState.Hovered -> PrismTheme.colors.hoverBorder
        state == TextFieldState.Unfocused -> {
            when (variations) {
                TextFieldVariation.Filled -> Color.Transparent
                TextFieldVariation.Outlined -> Color.Transparent
                TextFieldVariation.Borderless -> PrismTheme.colors.idleSurface
            }
        }
        else -> {
            when (variations) {
                TextFieldVariation.Filled -> Color.Transparent
                TextFieldVariation.Outlined -> Color.Transparent
                TextFieldVariation.Borderless -> PrismTheme.colors.activeBorder
            }
        }
    }
    return TextFieldDefaults.colors(
        focusedContainerColor = backgroundColor,
        unfocusedContainerColor = backgroundColor,
        errorContainerColor = backgroundColor,
        disabledContainerColor = backgroundColor,
        cursorColor = PrismTheme.colors.cursor,
        errorCursorColor = PrismTheme.colors.cursor,
        selectionColors = LocalTextSelectionColors.current,
        focusedIndicatorColor = borderColor,
        unfocusedIndicatorColor = borderColor,
        disabledIndicatorColor = borderColor,
        errorIndicatorColor = borderColor,
    )
}

@Composable
fun resolveTextStyle(
    color: Color? = null,
    state: TextFieldState,
    size: TextFieldSize
): TextStyle {
    val cur = LocalTextStyle.current
    // An explicit color wins. Otherwise TextFieldState.Normal, whose getter returns Focused, gets
    // focusedText, while Hovered, Disabled and Error get defaultText.
    val text = color ?: when (state) {
        TextFieldState.Focused -> PrismTheme.colors.focusedText
        TextFieldState.Unfocused -> PrismTheme.colors.unfocusedText
        else -> PrismTheme.colors.defaultText
    }

    return cur.copy(
        color = text,
        fontSize = size.spacing,
        fontWeight = size.shape,
        lineHeight = size.labelSpacing
    )
}
