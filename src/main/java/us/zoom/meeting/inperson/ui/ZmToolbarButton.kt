/*
 * Draws a toolbar button as a fixed-size square with an icon stacked over a text label, and gives
 * it a preview in the light theme. The enabled flag controls three things together: the opacity,
 * whether a click handler is attached, and the state description that accessibility services
 * announce. Accessibility text is built once, from the name plus any extra text, and placed on the
 * outer box. The child icon and label hide their own semantics so the button is announced once.
 */
package us.zoom.meeting.inperson.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import us.zoom.prism.compose.theme.ThemeFlavor
import us.zoom.prism.compose.theme.ZMPrismTheme
import us.zoom.proguard.PrismTheme
import us.zoom.videomeetings.R

@Composable
fun ToolbarButton(
    modifier: Modifier,
    @DrawableRes iconId: Int,
    @StringRes nameId: Int,
    enabled: Boolean = true,
    smallMode: Boolean = false,
    extraAccText: String? = null,
    onClick: () -> Unit,
) {
    val stateDisabled = stringResource(id = R.string.zm_accessbility_btn_disabled_453189)
    val name = stringResource(id = nameId)
    // The state description stays empty while the button is enabled, so only the disabled case is
    // announced.
    val stateDescription = if (!enabled) stateDisabled else ""
    // The button resource is formatted with the name, and ", " plus extraAccText is appended when
    // it is non-null. With null extra text, the formatted name is used as it is.
    val contentDescription = StringBuilder()
        .append(stringResource(id = R.string.zm_accessibility_button_99142, name))
        .also { accTextBuilder ->
            extraAccText?.let {
                accTextBuilder.append(", $it")
            }
        }.toString()

    // Outer container; clickable only while enabled, dimmed when disabled
    Box(
        modifier = modifier
            .size(
                if (smallMode) {
                    // Box and icon sizes are paired: 56 with 36 in small mode, and 68 with 48
                    // otherwise. Both leave 20dp, which holds the 4dp spacer and 16dp for the
                    // 12sp-line label.
                    56.dp
                } else {
                    68.dp
                }
            )
            .alpha(if (enabled) 1f else 0.5f)
            .semantics(mergeDescendants = true) {
                this.stateDescription = stateDescription
                this.contentDescription = contentDescription
            }
            .then(
                if (enabled) {
                    // With indication set to null, no ripple is drawn on press. The remembered
                    // interaction source survives recomposition.
                    Modifier.clickable(
                        onClick = onClick,
                        interactionSource = remember {
                            MutableInteractionSource()
                        },
                        indication = null,
                    )
                } else {
                    // A bare Modifier adds nothing, so a disabled button exposes no click action.
                    Modifier
                }
            )
    ) {
        // Main container of the content of the button
        Column(
            modifier = modifier
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // inner container of the button icon
            Image(
                painter = painterResource(id = iconId),
                contentDescription = "",
                modifier = modifier
                    .size(
                        if (smallMode) {
                            36.dp
                        } else {
                            48.dp
                        }
                    ),
                contentScale = ContentScale.Fit
            )

            // Container for the text of the button
            Spacer(modifier = modifier.height(4.dp))
            Text(
                text = name,
                modifier = modifier.clearAndSetSemantics {},
                color = PrismTheme.colors.textPrimary,
                fontSize = 10.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                lineHeight = 12.sp,
            )
        }
    }
}

/**
 * Renders one enabled, normal-size button inside ZMPrismTheme with the light flavor and an empty
 * click handler.
 */
@Preview
@Composable
fun PreviewToolbarButton() {
    ZMPrismTheme(
        flavor = ThemeFlavor.LightThemeFlavor
    ) {
        ToolbarButton(
            modifier = Modifier,
            iconId = R.drawable.ic_inlive_toolbar_sign_language_unpinned_selector,
            nameId = R.string.zm_sign_interpretation_375326,
            enabled = true
        ) { }
    }
}
