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
    monthlyTrialDays: Int = 0,
    annualTrialDays: Int = 0,
    val annualSelected: Boolean = true,
    signFreeTrial: Int = 0,
    annualFreeTrial: Int = 0,
) {
    /** Free-trial days of the monthly plan (also named signFreeTrial). */
    val monthlyTrialDays: Int = if (monthlyTrialDays != 0) monthlyTrialDays else signFreeTrial

    /** Free-trial days of the annual plan (also named annualFreeTrial). */
    val annualTrialDays: Int = if (annualTrialDays != 0) annualTrialDays else annualFreeTrial

    val signFreeTrial: Int get() = monthlyTrialDays

    val annualFreeTrial: Int get() = annualTrialDays

    val isAnnualSelected: Boolean get() = annualSelected

    @JvmName("annualSelectedNow")
    fun isAnnualSelected(): Boolean = annualSelected

    /** The plans are not there yet, so the screen must (still) call the plan API. */
    val needsApiCall: Boolean = isLoading || isFetchingPlan

    /** Fetching the plans failed. */
    val hasError: Boolean = isError || isFetchingPlanError

    val isFetchingPlan: Boolean get() = needsApiCall

    val isFetchingPlanError: Boolean get() = hasError

    @get:JvmName("getIsLoading")
    val isLoading: Boolean get() = needsApiCall

    @get:JvmName("getIsError")
    val isError: Boolean get() = hasError

    val monthlyPrice: String = monthlyPrice.ifEmpty { priceMonthly }
    val annualPrice: String = annualPrice.ifEmpty { priceAnnual }

    fun isLoading(): Boolean = needsApiCall

    fun isError(): Boolean = hasError

    fun isMonthlySelected(): Boolean = !annualSelected

    fun annualFreeTrialDays(): Int = annualTrialDays

    fun monthlyFreeTrialDays(): Int = monthlyTrialDays

    /** The currency symbol. */
    fun p(): String = currencySymbol

    val currency: String get() = currencySymbol

    /** The monthly price as shown. */
    fun t(): String = monthlyPrice

    /** The annual price as shown. */
    fun n(): String = annualPrice

    /** The annual price as a number (the digits of the shown price), 0 when it has none. */
    fun m(): Double = amountOf(annualPrice)

    /** The monthly price as a number, 0 when it has none. */
    fun monthlyAmount(): Double = amountOf(monthlyPrice)

    val annualAmount: Double get() = m()

    val monthlyAmount: Double get() = monthlyAmount()

    val annualPriceValue: Double get() = m()

    val monthlyPriceValue: Double get() = monthlyAmount()

    /** The shown annual price. */
    fun annualPrice(): String = annualPrice

    /** The shown monthly price. */
    fun monthlyPrice(): String = monthlyPrice

    private fun amountOf(price: String): Double =
        price.filter { it.isDigit() || it == '.' }.toDoubleOrNull() ?: 0.0
}
