/*
 * Renders the monthly billing option: a bold label with a current-plan suffix, a price line
 * beneath, and a checkmark at the right edge shown only when isAnnualSelected is false. It
 * receives the same flag as the annual row and negates it. For either value of the flag, exactly
 * one of the two rows shows a checkmark. The price comes from t() on the current lt2 in
 * onUiStateChanged, so this row recomposes when that State changes.
 */
package com.belrozo.videobox.billing

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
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
internal fun SubscriptionBillingPeriodMonthlyContent(
    isAnnualSelected: Boolean,
    normalMargin: Dp,
    month: String,
    onUiStateChanged: State<lt2>,
) {
    ConstraintLayout {
        // planInfo links only to the parent, so hiding the checkmark does not move the text.
        val (checkmark, planInfo) = createRefs()

        // The checkmark marks the monthly plan as the selected one.
        if (!isAnnualSelected) {
            // Decorative only: no description and cleared semantics. The row's selected state is
            // announced from the enclosing Box.
            Image(
                painterResource(R.drawable.ic_subscriptiopn_checkmark),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(checkmark) {
                        end.linkTo(parent.end, margin = normalMargin)
                        centerVerticallyTo(parent)
                    }
                    .clearAndSetSemantics { }
            )
        }

        Column(
            Modifier.constrainAs(planInfo) {
                start.linkTo(parent.start, margin = normalMargin)
                centerVerticallyTo(parent)
            }
        ) {
            // The label is month followed by the current-plan string in parentheses. It pads all
            // sides, while the annual label pads only horizontally.
            Text(
                month + " (" + stringResource(R.string.zm_subscription_period_current_plan_738041) + ")",
                Modifier.padding(dimensionResource(R.dimen.zm_margin_smallest)),
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium,
            )

            // Uses the same monthly-price string as the annual row. Here it is filled with t() as
            // is, with no division or number formatting.
            Text(
                stringResource(R.string.zm_subscription_monthly_price_501873, onUiStateChanged.value.t()),
                Modifier.padding(start = dimensionResource(R.dimen.zm_margin_smallest)),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}
