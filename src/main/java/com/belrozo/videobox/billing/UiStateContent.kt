/*
 * Picks one of three views from the shared SubscriptionUiState during composition: the API-call
 * screen, an error message or the plan content. The conditions are checked in order, so
 * needsApiCall takes priority over hasError, and the plan content appears only when both are
 * false. The injected modifier and margin are used only in the first two branches. onCallApi goes
 * to ApiCallScreen, and the monthly, annual and subscribe callbacks are passed on unchanged to
 * SubscriptionPlanContent.
 */
package com.belrozo.videobox.billing

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import us.zoom.proguard.SubscriptionUiState
import us.zoom.videomeetings.R

internal class UiStateContent(
    private val uiState: State<SubscriptionUiState>,
    private val onCallApi: () -> Unit,
    private val modifier: Modifier,
    private val normalMargin: Dp,
    private val onMonthlyClicked: () -> Unit,
    private val onAnnualClicked: () -> Unit,
    private val onSubscribeClicked: () -> Unit,
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // For example, if needsApiCall and hasError are both true, the API-call screen is still
        // shown, because this condition is checked first.
        if (uiState.value.needsApiCall) {
            ApiCallScreen(
                ApiErrorContent(modifier),
                onCallApi
            )
        }
        else if (uiState.value.hasError) {
            // The padding puts normalMargin on the sides and nothing above or below, and the error
            // text is centred horizontally in the full width.
            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(start=normalMargin,top=0.dp,end=normalMargin,bottom=0.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.zm_subscription_error_message_287238),
                    style = MaterialTheme.typography.button
                )
            }
        }
        else {
            // 主内容界面
            SubscriptionPlanContent(
                uiState,
                onMonthlyClicked,
                onAnnualClicked,
                onSubscribeClicked
            )
        }
    }
}
