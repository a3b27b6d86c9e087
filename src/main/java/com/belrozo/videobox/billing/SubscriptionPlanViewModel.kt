package com.belrozo.videobox.billing

import androidx.lifecycle.ViewModel
import billing.BillingStandIn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import us.zoom.proguard.SubscriptionUiState

/**
 * The plan screen's state: loading until the store answers the plan query, then the offer (or the
 * error, from which callApi asks again). A purchase is handed to the store, which answers unpaid.
 */
class SubscriptionPlanViewModel : ViewModel() {
    private val state = MutableStateFlow(SubscriptionUiState(isLoading = true))
    private var querying = false

    val uiState: StateFlow<SubscriptionUiState> = state.asStateFlow()

    /** Asks the store for the plans; repeated calls while one query runs are ignored. */
    fun callApi() {
        if (querying) return
        querying = true
        if (!state.value.isLoading) state.value = SubscriptionUiState(isLoading = true)
        BillingStandIn.get().queryPlans(object : BillingStandIn.PlansCallback {
            override fun onPlans(offer: BillingStandIn.Offer) {
                querying = false
                state.value = SubscriptionUiState(
                    currencySymbol = offer.currencySymbol,
                    monthlyPrice = offer.monthlyPrice,
                    annualPrice = offer.annualPrice,
                    monthlyTrialDays = offer.monthlyTrialDays,
                    annualTrialDays = offer.annualTrialDays,
                    annualSelected = state.value.annualSelected,
                )
            }

            override fun onError(message: String) {
                querying = false
                state.value = SubscriptionUiState(isError = true)
            }
        })
    }

    fun selectPlan(annual: Boolean) {
        val s = state.value
        if (s.isLoading || s.isError) return
        state.value = SubscriptionUiState(
            currencySymbol = s.currencySymbol,
            monthlyPrice = s.monthlyPrice,
            annualPrice = s.annualPrice,
            monthlyTrialDays = s.monthlyTrialDays,
            annualTrialDays = s.annualTrialDays,
            annualSelected = annual,
        )
    }

    /** Whether the selected plan starts with a free trial. */
    fun selectedHasTrial(): Boolean {
        val s = state.value
        return (if (s.isAnnualSelected) s.annualTrialDays else s.monthlyTrialDays) > 0
    }

    /** Buys the selected plan; onResult gets the store's answer (always unpaid here). */
    fun subscribe(onResult: (String) -> Unit) {
        BillingStandIn.get().purchase(state.value.isAnnualSelected) { reason -> onResult(reason) }
    }
}
