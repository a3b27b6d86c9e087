package us.zoom.proguard

/**
 * The plans the web purchase page offers: prices as plain numbers in text ("99.99", read back
 * with toFloat), free-trial days per period, the period the user picked, whether a purchase is
 * running, and the last error to show (null when none).
 */
data class SubscriptionPurchasePlanState(
    val annualPrice: String = "0",
    val monthlyPrice: String = "0",
    val annualFreeTrialDays: Int = 0,
    val monthlyFreeTrialDays: Int = 0,
    val annualSelected: Boolean = true,
    val purchasing: Boolean = false,
    val errorMessage: String? = null,
)
