package com.belrozo.videobox.billing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import us.zoom.proguard.SubscriptionUiState

/**
 * Plan screen A's loading and plan bodies under the compiled names the decompiled SubscriptionBody
 * calls, with the composer and change flags passed by hand: each call draws the readable composable
 * into [Composer] at the caller's position.
 */
object SubscriptionDetailScreenAKt {
    /** Shows [content] while the plans are fetched and asks for them (ApiCallScreen). */
    @JvmStatic
    fun ApiLoadingContent(content: Function2<Composer, Int, Any?>, onCallApi: () -> Unit, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        val loading = content as @Composable () -> Unit
        draw(composer, changed) { ApiCallScreen(loading, onCallApi) }
    }

    /** The plan list and subscribe button (SubscriptionPlanContent). */
    @JvmStatic
    fun SubscriptionPlanContent(
        onUiStateChanged: State<SubscriptionUiState>,
        onMonthlyClicked: () -> Unit,
        onAnnualClicked: () -> Unit,
        onSubscribeClicked: () -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        draw(composer, changed) {
            com.belrozo.videobox.billing.SubscriptionPlanContent(onUiStateChanged, onMonthlyClicked, onAnnualClicked, onSubscribeClicked)
        }
    }

    private fun draw(composer: Composer, changed: Int, body: @Composable () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, changed)
    }
}
