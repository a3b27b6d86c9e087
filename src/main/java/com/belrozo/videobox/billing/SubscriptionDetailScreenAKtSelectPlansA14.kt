/*
 * Composable row content for a button label. The label is a free-trial message or a plain upgrade
 * message, depending on the selected billing period. The trial-day counts are read from the shared
 * subscription UI state during composition, so a new state value recomposes the label. The chosen
 * string is drawn as bold, centred white text.
 */
package com.belrozo.videobox.billing

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import us.zoom.proguard.SubscriptionUiState
import us.zoom.videomeetings.R

internal class SubscriptionDetailScreenAKtSelectPlansA14(
    private val isAnnualSelected: Boolean,
    private val onUiStateChanged: State<SubscriptionUiState>,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(textButtonScope: RowScope) {
        // Offer the free trial of the selected plan when it has one, else a plain upgrade
        val string: String = if (isAnnualSelected) {
            // Any count above zero is formatted into the trial string, so annualTrialDays = 7
            // passes 7 as the argument; zero or a negative count falls through to the upgrade
            // string.
            if (onUiStateChanged.value.annualTrialDays > 0) {
                stringResource(
                    R.string.zm_subscription_start_free_trial_501873,
                    onUiStateChanged.value.annualTrialDays
                )
            } else {
                stringResource(R.string.zm_subscription_upgrade_now_501873)
            }
        } else {
            // Mirrors the annual branch, reading monthlyTrialDays instead.
            if (onUiStateChanged.value.monthlyTrialDays > 0) {
                stringResource(
                    R.string.zm_subscription_start_free_trial_501873,
                    onUiStateChanged.value.monthlyTrialDays
                )
            } else {
                stringResource(R.string.zm_subscription_upgrade_now_501873)
            }
        }
        // The explicit fontSize, weight and alignment take precedence over bodyLarge, which still
        // supplies the remaining text attributes.
        Text(
            text = string,
            color = colorResource(R.color.zm_v1_white),
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}
