/*
 * Composable buttons built on Material 3: a text button with optional icons, an icon-only filled
 * button, and a feature button that places a filled icon button above a text label. Each takes a
 * size object and a color object. It reads shape, padding, minimum or touch-target size, icon size
 * and text styling from the size object, and Material button colors from the color object. The
 * three previews wrap each widget in ZMPrismTheme with the system flavor.
 */
package us.zoom.prism.compose.widgets.button

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import us.zoom.prism.compose.theme.ThemeFlavor
import us.zoom.prism.compose.theme.ZMPrismTheme

/**
 * Text button with optional leading and trailing icons.
 * Custom colors and font weight, when given, take precedence over the ones of [size] and [variation].
 */
@Composable
fun basicButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    size: ButtonSizes,
    variation: ButtonColors = ButtonColors.SecondaryDisabledButtonColors,
    text: String,
    onClick: () -> Unit,
    iconStart: (@Composable () -> Unit)? = null,
    iconEnd: (@Composable() () -> Unit)? = null,
    customFontWeight: FontWeight? = null,
    customTextColor: Color? = null,
    customButtonColors: androidx.compose.material3.ButtonColors? = null
) {
    // A non-null customButtonColors replaces variation.colors as a whole rather than overriding
    // single colors.
    val buttonColors = customButtonColors ?: variation.colors
    // defaultMinSize comes after the caller's modifier, so it sets a minimum of size.minSize only
    // on axes the incoming constraints leave unconstrained. A caller's explicit size still wins.
    Button(
        onClick = onClick,
        modifier = modifier.defaultMinSize(size.minSize.width, size.minSize.height),
        enabled = enabled,
        shape = size.shape,
        colors = buttonColors,
        contentPadding = size.padding,
        content = {
            iconStart?.let {
                // The 8dp spacer follows the start icon and is added only when iconStart is
                // non-null, so a text-only button has no stray gap.
                it.invoke()
                Spacer(modifier = Modifier.width(8.dp))
            }
            Text(
                text = text,
                color = customTextColor ?: Color.Unspecified,
                fontSize = size.textSize,
                fontWeight = customFontWeight ?: size.fontWeight,
                textAlign = TextAlign.Center,
                lineHeight = size.iconSize
            )
            iconEnd?.let {
                // This mirrors the start icon: the spacer comes before the end icon, and both are
                // skipped when iconEnd is null.
                Spacer(modifier = Modifier.width(8.dp))
                it.invoke()
            }
        }
    )
}

/**
 * The preview draws a primary, default-size button with placeholder text inside the theme.
 */
@Preview
@Composable
fun previewBasicButton() {
    ZMPrismTheme(flavor = ThemeFlavor.SystemThemeFlavor) {
        basicButton(
            modifier = Modifier,
            enabled = true,
            text = "BUTTON",
            onClick = { },
            size = ButtonSizes.DefaultButtonSize,
            variation = ButtonColors.PrimaryButtonColorSet
        )
    }
}

/**
 * Filled button that shows only an icon.
 */
@Composable
fun iconButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentDescription: String = "",
    size: ButtonIconSize,
    variation: ButtonColors2,
    icon: Painter,
    onClick: () -> Unit
) {
    // The button's bounds are fixed to size.touchTargetSize, while the icon inside is sized
    // separately to size.iconSize. For example, a smaller icon sits centred in a larger tappable
    // square.
    FilledIconButton(
        onClick = onClick,
        modifier = modifier.size(size.touchTargetSize),
        enabled = enabled,
        shape = size.shape,
        colors = variation.colors
    ) {
        Icon(
            painter = icon,
            contentDescription = contentDescription,
            modifier = Modifier.size(size.iconSize)
        )
    }
}

/**
 * Icon button with a text label below it. The whole column is merged into one
 * accessibility node carrying [contentDescription].
 */
@Composable
fun featureButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentDescription: String = "",
    size: IconButtonSizes,
    variation: ButtonBorders,
    text: String,
    icon: Painter,
    onClick: () -> Unit
) {
    // mergeDescendants makes the column, the icon button and the label one accessibility node,
    // with the description set on the column.
    Column(
        modifier = modifier.semantics(mergeDescendants = true) {
            this.contentDescription = contentDescription
        },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The inner button gets a fresh Modifier, so the caller's modifier affects only the
        // surrounding column.
        FilledIconButton(
            onClick = onClick,
            modifier = Modifier.size(size.touchTargetSize),
            enabled = enabled,
            shape = size.shape,
            colors = variation.border
        ) {
            // The icon size is rebuilt as dp from its numeric value.
            Icon(
                painter = icon,
                contentDescription = contentDescription,
                modifier = Modifier.size(size.iconSize.value.dp)
            )
        }
        // The vertical gap between the icon button and the label comes from size.iconPadding, also
        // converted from its raw value.
        Spacer(modifier = Modifier.height(size.iconPadding.value.dp))
        // The label sits outside the button, so it does not inherit the button's content color. It
        // is colored explicitly with variation.contentColor.
        Text(
            text = text,
            color = variation.contentColor,
            fontSize = size.textSize,
            fontWeight = size.fontWeight,
            textAlign = TextAlign.Center,
            lineHeight = size.lineHeight
        )
    }
}

@Preview
@Composable
fun previewFeatureButton() {
    ZMPrismTheme(flavor = ThemeFlavor.SystemThemeFlavor) {
        // The preview uses a gray ColorPainter as the icon and takes its description from the
        // platform's ok string resource.
        featureButton(
            enabled = true,
            size = IconButtonSizes.MediumSize,
            variation = ButtonBorders.SecondaryButtonBorderSet,
            text = "Join",
            icon = ColorPainter(Color.Gray),
            onClick = {},
            contentDescription = stringResource(id = android.R.string.ok)
        )
    }
}

@Preview
@Composable
fun previewIconButton() {
    ZMPrismTheme(flavor = ThemeFlavor.SystemThemeFlavor) {
        // This preview passes no contentDescription, so the parameter's default is used.
        iconButton(
            enabled = true,
            size = ButtonIconSize.DefaultSize,
            variation = ButtonColors2.SecondaryButtonColorSet,
            icon = ColorPainter(Color.Gray),
            onClick = {}
        )
    }
}
