/*
 * Composable bodies of the two subscription plan screens. SubscriptionPlanContent passes its state
 * and callbacks straight to SelectPlansA. SubscriptionDetailScreenBBody reads the current
 * SubscriptionUiState, so it recomposes when that state changes. It then picks one of three
 * bodies: the ApiErrorContent spinner inside ApiCallScreen, which triggers onCallApi, an error
 * text, or the plan list with a subscribe button.
 */
package com.belrozo.videobox.billing

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import us.zoom.proguard.SubscriptionUiState
import us.zoom.videomeetings.R

/** Plan screen A's plan list and subscribe button (the body UiStateContent shows once plans are in). */
@Composable
fun SubscriptionPlanContent(
    onUiStateChanged: State<SubscriptionUiState>,
    onMonthlyClicked: () -> Unit,
    onAnnualClicked: () -> Unit,
    onSubscribeClicked: () -> Unit,
) {
    SelectPlansA(onUiStateChanged, onMonthlyClicked, onAnnualClicked, onSubscribeClicked)
}

/**
 * Plan screen B's scrollable body: asks for the plans while they are being fetched, shows the
 * error text when that failed, else the plan toggle and a subscribe button labelled with the
 * selected period's trial offer or price.
 */
@Composable
internal fun SubscriptionDetailScreenBBody(
    normalMargin: Dp,
    bigMargin24dp: Dp,
    onSubscribeClicked: () -> Unit,
    isFreeTrial: Boolean,
    onUiStateChanged: State<SubscriptionUiState>,
    bigMargin: Dp,
    onCallApi: () -> Unit,
    modifier: Modifier,
    onMonthlyClicked: () -> Unit,
    onAnnualClicked: () -> Unit,
    isMonthlySelected: Boolean,
) {
    val state = onUiStateChanged.value
    // Order matters here: needsApiCall is checked before hasError, so a state with both flags
    // shows the spinner and fetches instead of showing the error.
    when {
        // ApiCallScreen launches onCallApi once when this branch enters composition; because the
        // effect is keyed on Unit, recomposing inside the branch does not repeat the call.
        state.needsApiCall -> ApiCallScreen(ApiErrorContent(modifier), onCallApi)
        state.hasError -> Column(
            modifier = modifier.fillMaxWidth().padding(horizontal = bigMargin),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.zm_subscription_error_message_287238),
                style = MaterialTheme.typography.button,
            )
        }
        else -> Column(modifier = modifier.fillMaxWidth()) {
            // A free trial gets the bigMargin24dp top gap, any other case gets bigMargin.
            Spacer(modifier = Modifier.height(if (isFreeTrial) bigMargin24dp else bigMargin))
            selectPlans(onUiStateChanged, onMonthlyClicked, onAnnualClicked, onSubscribeClicked)
            // Trial days come from whichever period isMonthlySelected picks. For example, monthly
            // selected with 7 trial days gives the free-trial label with 7, while 0 days on the
            // chosen period gives the upgrade label.
            val trialDays = if (isMonthlySelected) state.monthlyFreeTrialDays() else state.annualFreeTrialDays()
            Button(
                onClick = onSubscribeClicked,
                modifier = Modifier.fillMaxWidth().padding(normalMargin),
            ) {
                Text(
                    text = if (trialDays > 0) {
                        stringResource(R.string.zm_subscription_start_free_trial_501873, trialDays)
                    } else {
                        stringResource(R.string.zm_subscription_upgrade_now_501873)
                    }
                )
            }
        }
    }
}
