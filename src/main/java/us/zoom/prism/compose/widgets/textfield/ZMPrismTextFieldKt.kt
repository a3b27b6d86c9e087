/*
 * Renders a themed text input by mapping a TextFieldState, TextFieldVariation and TextFieldSize
 * onto colors, text styles, a trailing icon and one of two decoration boxes, then passing the
 * caller's value and callbacks to BasicTextField. Text comes in through value and each edit goes
 * back out through onValueChange, so the caller owns the string. Colors and text style are
 * resolved first, and every slot lambda built afterwards reads them. The three preview functions
 * each render all five states for one variation, sharing a single remembered string, so typing
 * into any row updates every row.
 */
package us.zoom.prism.compose.widgets.textfield

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import us.zoom.prism.compose.theme.ThemeFlavor
import us.zoom.prism.compose.theme.ZMPrismTheme
import us.zoom.proguard.ClearIcon
import us.zoom.proguard.ErrorIcon
import us.zoom.proguard.HoveredIcon
import us.zoom.proguard.PrismIcons
import us.zoom.proguard.PrismTheme

/**
 * Only Unfocused turns the field off (enabled = false); Disabled stays editable and instead gets a
 * clear icon. isError is always passed as false, so Error is shown only through colors,
 * supporting-text color and the error icon. Null string parameters drop their slot entirely rather
 * than rendering empty text.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ZMTextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    onClickClear: () -> Unit = {},
    hintStr: String? = null,
    labelStr: String? = null,
    supportingStr: String? = null,
    size: TextFieldSize = TextFieldSize.Default,
    state: TextFieldState = TextFieldState.Normal,
    variation: TextFieldVariation = TextFieldVariation.Borderless,
    readOnly: Boolean = false,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    prefix: @Composable (() -> Unit)? = null,
    suffix: @Composable (() -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // colors drives the cursor brush, the Error and Hovered icon tint and both decoration boxes,
    // so one state change restyles all of them together.
    val colors = resolveColors(state, variation)
    val textStyle = resolveTextStyle(state = state, size = size)
    // Placeholder and label follow the same rule: Unfocused dims to textDisabled and every other
    // state uses textDefault.
    val placeHolderColor = if (state == TextFieldState.Unfocused) {
        PrismTheme.colors.textDisabled
    } else {
        PrismTheme.colors.textDefault
    }
    val labelColor = if (state == TextFieldState.Unfocused) {
        PrismTheme.colors.textDisabled
    } else {
        PrismTheme.colors.textDefault
    }
    // Normal, Disabled and any state not listed fall to textDefault; for example, Disabled with
    // supportingStr "Note" draws "Note" in textDefault.
    val supportingTextColor = when (state) {
        TextFieldState.Error -> PrismTheme.colors.textError
        TextFieldState.Hovered -> PrismTheme.colors.textHovered
        TextFieldState.Unfocused -> PrismTheme.colors.textDisabled
        else -> PrismTheme.colors.textDefault
    }
    // A null hintStr gives a null slot, so the decoration box lays out no placeholder. copy keeps
    // the resolved size and font and swaps only the color.
    val placeholder: @Composable (() -> Unit)? = hintStr?.let {
        {
            Text(
                text = it,
                style = textStyle.copy(color = placeHolderColor),
            )
        }
    }
    // Same null-to-null-slot pattern as the placeholder; a non-null label also changes the
    // modifier chain below.
    val label: @Composable (() -> Unit)? = labelStr?.let {
        {
            Text(
                text = it,
                style = textStyle.copy(color = labelColor),
            )
        }
    }
    // Supporting text reuses the field's text style, so it has the same size as the input text
    // unless resolveTextStyle varies it by state.
    val supportingText: @Composable (() -> Unit)? = supportingStr?.let {
        {
            Text(
                text = it,
                style = textStyle.copy(color = supportingTextColor),
            )
        }
    }

    // Precedence: a caller's trailingIcon always wins. Otherwise only Disabled gets a clickable
    // clear icon wired to onClickClear. Error and Hovered get a non-clickable icon tinted with
    // colors.focusedIndicatorColor, and every other state gets none.
    val realTrailingIcon: @Composable (() -> Unit)? = when {
        trailingIcon != null -> trailingIcon
        state == TextFieldState.Disabled -> {
            {
                // clickable comes after size in the chain, so the tap target is exactly
                // size.iconSize; the field's value is not touched here, and clearing it is left to
                // onClickClear.
                Icon(
                    imageVector = PrismIcons.Default.ClearIcon,
                    contentDescription = "",
                    modifier = Modifier
                        .size(size.iconSize)
                        .clickable(onClick = onClickClear),
                    tint = PrismTheme.colors.clearIconTint,
                )
            }
        }

        // The tint comes from colors.focusedIndicatorColor, so the icon uses the same color that
        // colors gives the focused indicator in this state.
        state == TextFieldState.Error -> {
            {
                Icon(
                    imageVector = PrismIcons.Default.ErrorIcon,
                    contentDescription = "",
                    modifier = Modifier.size(size.iconSize),
                    tint = colors.focusedIndicatorColor,
                )
            }
        }

        // Like Error, this icon has no click handler; tapping it does nothing beyond what the
        // surrounding field does.
        state == TextFieldState.Hovered -> {
            {
                Icon(
                    imageVector = PrismIcons.Default.HoveredIcon,
                    contentDescription = "",
                    modifier = Modifier.size(size.iconSize),
                    tint = colors.focusedIndicatorColor,
                )
            }
        }

        else -> null
    }

    // With a label, mergeDescendants makes the field and its label, placeholder and supporting
    // text one accessibility node, and 8.dp of top padding is added. Because the caller's modifier
    // comes first, its own padding sits outside that 8.dp.
    val realModifier = if (label != null) {
        modifier.semantics(mergeDescendants = true) {}.padding(top = 8.dp)
    } else {
        modifier
    }

    // sizeIn sets only a floor from size.minHeight, so multi-line content can grow the field. The
    // same interactionSource goes to the field and the decoration boxes, so focus and press state
    // seen by the colors matches the real input.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = realModifier.sizeIn(minHeight = size.minHeight),
        enabled = state != TextFieldState.Unfocused,
        readOnly = readOnly,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        minLines = minLines,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(colors.cursorColor),
    ) { innerTextField ->
        if (variation == TextFieldVariation.Borderless
            || state == TextFieldState.Error
            || state == TextFieldState.Hovered
        ) {
            // The outlined box is used when the variation is Borderless, or whenever the state is
            // Error or Hovered regardless of variation. Example: Outlined with Normal takes the
            // filled branch below, while Outlined with Error comes here.
            OutlinedTextFieldDefaults.DecorationBox(
                value = value,
                innerTextField = innerTextField,
                enabled = state != TextFieldState.Unfocused,
                singleLine = singleLine,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                isError = false,
                label = label,
                placeholder = placeholder,
                leadingIcon = leadingIcon,
                trailingIcon = realTrailingIcon,
                prefix = prefix,
                suffix = suffix,
                supportingText = supportingText,
                colors = colors,
                contentPadding = size.contentPadding,
            ) {
                // ContainerBox draws the container in size.cornerShape using the same enabled
                // flag, interactionSource and colors as the decoration box, so its border reacts
                // to the same focus state.
                OutlinedTextFieldDefaults.ContainerBox(
                    enabled = state != TextFieldState.Unfocused,
                    isError = false,
                    interactionSource = interactionSource,
                    colors = colors,
                    shape = size.cornerShape,
                )
            }
        } else {
            // The filled box takes the shape directly and draws its own container, so no custom
            // container lambda is given.
            TextFieldDefaults.DecorationBox(
                value = value,
                innerTextField = innerTextField,
                enabled = state != TextFieldState.Unfocused,
                singleLine = singleLine,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                isError = false,
                label = label,
                placeholder = placeholder,
                leadingIcon = leadingIcon,
                trailingIcon = realTrailingIcon,
                prefix = prefix,
                suffix = suffix,
                supportingText = supportingText,
                shape = size.cornerShape,
                colors = colors,
                contentPadding = size.contentPadding,
            )
        }
    }
}

/**
 * Previews the Opaque variation, one row per state. For indices 0 to 4, index % 5 == 3 and index %
 * 7 == 3 are both true only at index 3, the Error row, so only that row shows both prefix and
 * suffix. maxLines = 1 is passed while singleLine keeps its default of false.
 */
@Preview
@Composable
fun PreviewFieldOpaqueZMTextField() {
    ZMPrismTheme(
        flavor = ThemeFlavor.SystemThemeFlavor
    ) {
        Surface {
            // One string backs all five rows, so an edit in one row appears in all of them.
            var value by remember { mutableStateOf("") }
            Column {
                listOf(
                    TextFieldState.Normal,
                    TextFieldState.Unfocused,
                    TextFieldState.Disabled,
                    TextFieldState.Error,
                    TextFieldState.Hovered,
                ).forEachIndexed { index, state ->
                    ZMTextField(
                        value = value,
                        onValueChange = { value = it },
                        modifier = Modifier.padding(0.dp),
                        hintStr = "Hint",
                        labelStr = "Title",
                        supportingStr = "Note",
                        size = TextFieldSize.Default,
                        state = state,
                        variation = TextFieldVariation.Opaque,
                        readOnly = false,
                        leadingIcon = null,
                        trailingIcon = null,
                        prefix = if (index % 5 == 3) {
                            { Text("Prefix") }
                        } else {
                            // A null prefix leaves the slot empty instead of rendering blank text.
                            null
                        },
                        suffix = if (index % 7 == 3) {
                            { Text("Suffix") }
                        } else {
                            // Same null-slot rule as the prefix; only index 3 gets "Suffix".
                            null
                        },
                        maxLines = 1,
                    )
                }
            }
        }
    }
}

/**
 * Same five-state layout as the Opaque preview but with Ghost, which is not Borderless, so only
 * the Error and Hovered rows use the outlined decoration box.
 */
@Preview
@Composable
fun PreviewGhostZMTextField() {
    ZMPrismTheme(
        flavor = ThemeFlavor.SystemThemeFlavor
    ) {
        Surface {
            // Shared state works as in the Opaque preview: editing any row rewrites the one value
            // all rows display.
            var value by remember { mutableStateOf("") }
            Column {
                listOf(
                    TextFieldState.Normal,
                    TextFieldState.Unfocused,
                    TextFieldState.Disabled,
                    TextFieldState.Error,
                    TextFieldState.Hovered,
                ).forEachIndexed { index, state ->
                    ZMTextField(
                        value = value,
                        onValueChange = { value = it },
                        modifier = Modifier.padding(0.dp),
                        hintStr = "Hint",
                        labelStr = "Title",
                        supportingStr = "Note",
                        size = TextFieldSize.Default,
                        state = state,
                        variation = TextFieldVariation.Ghost,
                        readOnly = false,
                        leadingIcon = null,
                        trailingIcon = null,
                        prefix = if (index % 5 == 3) {
                            { Text("Prefix") }
                        } else {
                            null
                        },
                        suffix = if (index % 7 == 3) {
                            { Text("Suffix") }
                        } else {
                            null
                        },
                        maxLines = 1,
                    )
                }
            }
        }
    }
}

/**
 * Outlined variation with the same rows. Normal, Unfocused and Disabled still take the filled
 * TextFieldDefaults box, because the outlined box is chosen only for Borderless or for the Error
 * and Hovered states.
 */
@Preview
@Composable
fun PreviewOutlinedZMTextField() {
    ZMPrismTheme(
        flavor = ThemeFlavor.SystemThemeFlavor
    ) {
        Surface {
            // As in the other previews, a single remembered string backs every row in this column.
            var value by remember { mutableStateOf("") }
            Column {
                listOf(
                    TextFieldState.Normal,
                    TextFieldState.Unfocused,
                    TextFieldState.Disabled,
                    TextFieldState.Error,
                    TextFieldState.Hovered,
                ).forEachIndexed { index, state ->
                    ZMTextField(
                        value = value,
                        onValueChange = { value = it },
                        modifier = Modifier.padding(0.dp),
                        hintStr = "Hint",
                        labelStr = "Title",
                        supportingStr = "Note",
                        size = TextFieldSize.Default,
                        state = state,
                        variation = TextFieldVariation.Outlined,
                        readOnly = false,
                        leadingIcon = null,
                        trailingIcon = null,
                        prefix = if (index % 5 == 3) {
                            { Text("Prefix") }
                        } else {
                            null
                        },
                        suffix = if (index % 7 == 3) {
                            { Text("Suffix") }
                        } else {
                            null
                        },
                        maxLines = 1,
                    )
                }
            }
        }
    }
}
