/*
 * Lays out a subscription detail screen as a fixed header bar above a scrolling body. The header
 * holds a back button and a title chosen from the current subscription state. The body is handed
 * to SubscriptionDetailScreenBBody, which gets the margins, click callbacks and state passed in
 * here. Reading onUiStateChanged.value during composition makes the screen recompose whenever that
 * state changes, so the title and body follow the plan selection without extra wiring.
 */
package com.belrozo.videobox.billing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import us.zoom.proguard.SubscriptionUiState
import us.zoom.videomeetings.R

@Composable
internal fun SubscriptionDetailScreenBContent(
    onUiStateChanged: State<SubscriptionUiState>,
    headerHeight: Dp,
    onBackPressed: () -> Unit,
    normalMargin: Dp,
    bigMargin24dp: Dp,
    onSubscribeClicked: () -> Unit,
    isFreeTrial: Boolean,
    bigMargin: Dp,
    onCallApi: () -> Unit,
    modifier: Modifier,
    onMonthlyClicked: () -> Unit,
    onAnnualClicked: () -> Unit,
) {
    // Read once so the title and the body see the same plan selection within a single composition.
    val isMonthlySelected = onUiStateChanged.value.isMonthlySelected()
    Column {
        // The header sits outside the scrolling column, so it stays in place while the body
        // scrolls beneath it.
        Row(
            modifier = Modifier
                .height(headerHeight)
                .fillMaxWidth(1f)
                .background(colorResource(id = R.color.zm_v1_gray_F500)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Back navigation is left entirely to the caller's onBackPressed callback.
            IconButton(onClick = onBackPressed) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                )
            }
            Column(
                // End padding matches the header height, offsetting the back button.
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(start = 0.dp, top = 0.dp, end = headerHeight),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The title follows the trial days of whichever plan is selected, not isFreeTrial,
                // which only reaches the body. For example, with monthly selected and
                // monthlyFreeTrialDays at 7, the free-trial string is shown. Switching to annual
                // with annualFreeTrialDays at 0 shows the plain title, even though the monthly
                // plan still has a trial. A zero or negative day count gives the plain title.
                val titleStr = if (isMonthlySelected) {
                    if (onUiStateChanged.value.monthlyFreeTrialDays() > 0) {
                        stringResource(id = R.string.zm_subscription_plan_free_trial_738041)
                    } else {
                        stringResource(id = R.string.zm_subscription_title_378649)
                    }
                } else {
                    if (onUiStateChanged.value.annualFreeTrialDays() > 0) {
                        stringResource(id = R.string.zm_subscription_plan_free_trial_738041)
                    } else {
                        stringResource(id = R.string.zm_subscription_title_378649)
                    }
                }
                Text(
                    text = titleStr,
                    color = colorResource(id = R.color.zm_v1_white),
                    fontSize = 18.sp,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
        // Only this column scrolls. The modifier parameter is forwarded to the body rather than
        // applied to this root layout.
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                // Both the state object and the selection flag derived from it are handed down,
                // together with the monthly and annual click callbacks.
                SubscriptionDetailScreenBBody(
                    normalMargin = normalMargin,
                    bigMargin24dp = bigMargin24dp,
                    onSubscribeClicked = onSubscribeClicked,
                    isFreeTrial = isFreeTrial,
                    onUiStateChanged = onUiStateChanged,
                    bigMargin = bigMargin,
                    onCallApi = onCallApi,
                    modifier = modifier,
                    onMonthlyClicked = onMonthlyClicked,
                    onAnnualClicked = onAnnualClicked,
                    isMonthlySelected = isMonthlySelected,
                )
            }
        }
    }
}
