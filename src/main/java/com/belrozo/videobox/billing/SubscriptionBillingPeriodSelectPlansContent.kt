/*
 * Stacks the annual option above the monthly option inside a padded, full-size layout and makes
 * each option a clickable, accessible choice. The caller owns the selection. isAnnualSelected
 * decides which row shows its checkmark and which state text each row announces. The click lambdas
 * only report taps upward, so the highlighted row changes only when the caller recomposes this
 * function with a new flag.
 */
package com.belrozo.videobox.billing

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.constraintlayout.compose.ConstraintLayout
import us.zoom.proguard.SubscriptionUiState as lt2
import us.zoom.videomeetings.R

@Composable
fun SubscriptionBillingPeriodSelectPlansContent(
    onUiStateChanged: State<lt2>,
    stateSelected: String,
    stateNotSelected: String,
    onAnnualClicked: () -> Unit,
    onMonthlyClicked: () -> Unit,
    onSubscribeClicked: () -> Unit,
    isAnnualSelected: Boolean,
    annual: String,
    month: String,
    discount: String,
) {
    ConstraintLayout(
        Modifier
            .fillMaxSize()
            .padding(dimensionResource(R.dimen.zm_margin_medium))
    ) {
        // annualPlan is placed at the top, and monthlyPlan hangs from annualPlan's bottom.
        val (annualPlan, monthlyPlan) = createRefs()
        // Both margins are resolved once here and passed down, so the two rows and the gap between
        // them use the same values.
        val normalMargin = dimensionResource(R.dimen.zm_margin_medium)
        val smallMargin = dimensionResource(R.dimen.zm_margin_smallest)

        // stateDescription gives screen readers stateSelected or stateNotSelected, which carries
        // the selection because the child's checkmark is hidden from semantics.
        Box(
            Modifier
                .constrainAs(annualPlan) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .semantics { stateDescription = if (isAnnualSelected) stateSelected else stateNotSelected }
                .clickable(onClick = onAnnualClicked)
        ) {
            // The flag is passed through unchanged; the child shows its checkmark when the flag is
            // true.
            SubscriptionBillingPeriodAnnualContent(
                isAnnualSelected,
                normalMargin,
                onUiStateChanged,
                annual,
                smallMargin,
                discount,
            )
        }

        // The stateDescription condition negates the annual row's, so for either flag value
        // exactly one row reports stateSelected.
        Box(
            Modifier
                .constrainAs(monthlyPlan) {
                    // Sits normalMargin below the annual row; both rows stretch between the
                    // parent's start and end.
                    top.linkTo(annualPlan.bottom, margin = normalMargin)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .semantics { stateDescription = if (!isAnnualSelected) stateSelected else stateNotSelected }
                .clickable(onClick = onMonthlyClicked)
        ) {
            // The same un-negated flag is passed; the monthly child inverts it itself to decide on
            // its checkmark.
            SubscriptionBillingPeriodMonthlyContent(
                isAnnualSelected,
                normalMargin,
                month,
                onUiStateChanged,
            )
        }
    }
}
