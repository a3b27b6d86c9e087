package us.zoom.proguard

import android.content.Context
import androidx.lifecycle.ViewModel
import com.belrozo.videobox.ptapp.PTAppProtos
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * State behind the web purchase page: the page picks a period (selectPlan) and taps purchase
 * (startPurchase). No store account is reachable from this build, so a started purchase always
 * ends in onError and the subscription stays unpaid; nothing here marks a purchase paid.
 */
class SubscriptionPurchaseViewModel : ViewModel() {

    private val _planState = MutableStateFlow(SubscriptionPurchasePlanState())
    val planState: StateFlow<SubscriptionPurchasePlanState> = _planState.asStateFlow()

    fun selectPlan(annual: Boolean, source: String) {
        Logger2.info(TAG, "selectPlan annual=%b source=%s", annual, source)
        _planState.update { it.copy(annualSelected = annual) }
    }

    /**
     * Starts buying the selected period. A second tap while one runs is ignored. The purchase is
     * answered unpaid: the callback gets onError and the update listener is not told of a change.
     */
    fun startPurchase(updateListener: Any?, callback: PurchaseResultCallback) {
        if (_planState.value.purchasing) return
        _planState.update { it.copy(purchasing = true, errorMessage = null) }
        val annual = _planState.value.annualSelected
        Logger2.info(TAG, "startPurchase annual=%b: no store account, purchase stays unpaid", annual)
        _planState.update { it.copy(purchasing = false) }
        callback.onError(PURCHASE_UNAVAILABLE)
    }

    /**
     * The account service reported the subscription offer: its prices and free-trial days become the
     * plans the page shows, and the screen's waiting update is handed on.
     */
    fun handleInAppBilling(context: Context, updateListener: PurchaseUpdateListener?, appBilling: PTAppProtos.InAppBilling) {
        Logger2.info(TAG, "handleInAppBilling in %s", context.packageName)
        _planState.update {
            it.copy(
                annualPrice = appBilling.annualPrice.ifEmpty { it.annualPrice },
                monthlyPrice = appBilling.monthlyPrice.ifEmpty { it.monthlyPrice },
                annualFreeTrialDays = appBilling.annualFreeTrialDays,
                monthlyFreeTrialDays = appBilling.monthlyFreeTrialDays,
            )
        }
        updateListener?.onUpdate()
    }

    fun showError(errorMessage: String) {
        _planState.update { it.copy(errorMessage = errorMessage) }
    }

    companion object {
        private const val TAG = "SubscriptionPurchaseViewModel"
        const val PURCHASE_UNAVAILABLE = "Purchase is not available."
    }
}
