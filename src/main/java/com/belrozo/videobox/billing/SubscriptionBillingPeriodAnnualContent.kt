/*
 * Renders the annual billing option as one selectable row: a bold label with a gradient discount
 * badge beside it, a price summary line beneath, and a checkmark at the right edge shown only when
 * isAnnualSelected is true. The price line reads n(), p() and m() from the current lt2 held in
 * onUiStateChanged. Reading .value inside composition makes this function recompose when that
 * State changes. Margins arrive as Dp arguments from the caller, so this row and the monthly row
 * share the same spacing.
 */
package com.belrozo.videobox.billing

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayout
import us.zoom.proguard.SubscriptionUiState as lt2
import us.zoom.videomeetings.R

@Composable
internal fun SubscriptionBillingPeriodAnnualContent(
    isAnnualSelected: Boolean,
    normalMargin: Dp,
    onUiStateChanged: State<lt2>,
    annual: String,
    smallMargin: Dp,
    discount: String,
) {
    ConstraintLayout {
        // planInfo is constrained only to the parent, never to checkmark, so the text keeps the
        // same position whether or not the checkmark is drawn.
        val (checkmark, planInfo) = createRefs()

        // The checkmark marks the annual plan as the selected one.
        if (isAnnualSelected) {
            // With a null contentDescription and cleared semantics, accessibility services skip
            // the icon; the selection is announced by the stateDescription on the enclosing Box
            // instead.
            Image(
                painterResource(R.drawable.ic_subscriptiopn_checkmark),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(checkmark) {
                        // Pinned to the parent's end and centered vertically, so it shares one
                        // center line with the plan text on the opposite side.
                        end.linkTo(parent.end, margin = normalMargin)
                        centerVerticallyTo(parent)
                    }
                    .clearAndSetSemantics { }
            )
        }

        Column(
            Modifier.constrainAs(planInfo) {
                // The text block starts normalMargin from the parent's start and is vertically
                // centered like the checkmark.
                start.linkTo(parent.start, margin = normalMargin)
                centerVerticallyTo(parent)
            }
        ) {
            Row {
                // maxLines = 1 with Ellipsis cuts a long label at its end instead of wrapping it
                // under the badge.
                Text(
                    annual,
                    Modifier.padding(horizontal = dimensionResource(R.dimen.zm_margin_smallest)),
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium,
                )

                // Discount badge with a horizontal gradient background.
                Row(
                    Modifier
                        .clip(RoundedCornerShape(smallMargin))
                        .background(
                            Brush.horizontalGradient(
                                listOf(
                                    colorResource(R.color.zm_v2_annual_save_gradient_color_left),
                                    colorResource(R.color.zm_v2_annual_save_gradient_color_right),
                                )
                            )
                        )
                        .padding(horizontal = smallMargin)
                ) {
                    // In the badge's modifier chain, clip comes before background, so the gradient
                    // is drawn with rounded corners. Padding comes after background, so the space
                    // it adds stays inside the colored area.
                    Text(
                        discount,
                        color = colorResource(R.color.zm_v2_annual_save_txt_color),
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }

            // The line is built as the annual-period string filled with n(), then " (", then p(),
            // then the monthly-price string filled with m() divided by 12 to two decimals, then
            // ")". For example, if m() yields 119.88, the division gives 9.99 and "%.2f" renders
            // "9.99". String.format without a Locale uses the default locale, so the decimal
            // separator can be a comma.
            Text(
                stringResource(R.string.zm_subscription_period_annual_738041, onUiStateChanged.value.n()) + " (" +
                    onUiStateChanged.value.p() +
                    stringResource(
                        R.string.zm_subscription_monthly_price_501873,
                        String.format("%.2f", onUiStateChanged.value.m() / 12)
                    ) + ")",
                Modifier.padding(start = dimensionResource(R.dimen.zm_margin_smallest)),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}
