package us.zoom.proguard

/**
 * What the plan screens show: whether the plans are still being fetched or failed, the prices
 * (display strings with the currency symbol), discounts, free-trial days and the selected period.
 * Screens name the same facts differently (isLoading/isFetchingPlan, isError/isFetchingPlanError,
 * monthlyPrice/priceMonthly, annualPrice/priceAnnual); either name sets the same fact.
 */
class SubscriptionUiState(
    isLoading: Boolean = false,
    isError: Boolean = false,
    isFetchingPlan: Boolean = false,
    isFetchingPlanError: Boolean = false,
    val currencySymbol: String = "",
    monthlyPrice: String = "",
    annualPrice: String = "",
    priceMonthly: String = "",
    priceAnnual: String = "",
    val discountMonthly: Int = 0,
    val discountAnnual: Int = 0,
    val monthlyTrialDays: Int = 0,
    val annualTrialDays: Int = 0,
    val annualSelected: Boolean = true,
) {
    /** The plans are not there yet, so the screen must (still) call the plan API. */
    val needsApiCall: Boolean = isLoading || isFetchingPlan

    /** Fetching the plans failed. */
    val hasError: Boolean = isError || isFetchingPlanError

    val monthlyPrice: String = monthlyPrice.ifEmpty { priceMonthly }
    val annualPrice: String = annualPrice.ifEmpty { priceAnnual }

    fun isLoading(): Boolean = needsApiCall

    fun isError(): Boolean = hasError

    fun isMonthlySelected(): Boolean = !annualSelected

    fun annualFreeTrialDays(): Int = annualTrialDays

    fun monthlyFreeTrialDays(): Int = monthlyTrialDays

    /** The currency symbol. */
    fun p(): String = currencySymbol

    /** The monthly price as shown. */
    fun t(): String = monthlyPrice

    /** The annual price as shown. */
    fun n(): String = annualPrice

    /** The annual price as a number (the digits of the shown price), 0 when it has none. */
    fun m(): Double = amountOf(annualPrice)

    /** The monthly price as a number, 0 when it has none. */
    fun monthlyAmount(): Double = amountOf(monthlyPrice)

    private fun amountOf(price: String): Double =
        price.filter { it.isDigit() || it == '.' }.toDoubleOrNull() ?: 0.0
}
