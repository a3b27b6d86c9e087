/*
 * Draws the subscribe button's label inside a Row. The label is a free-trial offer or an upgrade
 * prompt, depending on the billing period that is selected. The period is fixed when the object is
 * built. The trial length is read from the shared SubscriptionUiState during composition, so the
 * text updates when that state changes.
 */
package com.belrozo.videobox.billing

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import us.zoom.proguard.SubscriptionUiState
import us.zoom.videomeetings.R

internal class TextButtonContent(
    private val isAnnualSelected: Boolean,
    private val uiState: State<SubscriptionUiState>,
): @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        // Both branches use the same styling. They differ only in whether the trial days come from
        // the annual plan or the monthly plan.
        if (isAnnualSelected) {
            // A positive trial length, such as 7, selects the start-free-trial string formatted
            // with 7. A value of zero or less falls back to the upgrade-now string.
            Text(
                text = if (uiState.value.annualFreeTrialDays() > 0)
                    stringResource(R.string.zm_subscription_start_free_trial_501873, uiState.value.annualFreeTrialDays())
                else stringResource(R.string.zm_subscription_upgrade_now_501873),
                color = colorResource(R.color.zm_v1_white),
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.button
            )
        } else {
            // This is the monthly equivalent of the annual branch: the same test is applied to
            // monthlyFreeTrialDays.
            Text(
                text = if (uiState.value.monthlyFreeTrialDays() > 0)
                    stringResource(R.string.zm_subscription_start_free_trial_501873, uiState.value.monthlyFreeTrialDays())
                else stringResource(R.string.zm_subscription_upgrade_now_501873),
                color = colorResource(R.color.zm_v1_white),
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.button
            )
        }
    }
}
