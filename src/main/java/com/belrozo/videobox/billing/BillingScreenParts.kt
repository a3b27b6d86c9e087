package com.belrozo.videobox.billing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import us.zoom.proguard.SubscriptionUiState
import us.zoom.videomeetings.R
import kotlin.math.roundToInt

/** The plan sheet's theme: the app's Material 3 theme around the content. */
@Composable
fun ThemeSurface(content: @Composable () -> Unit) {
    ZMTheme(content)
}

/** Material (v1) theme of plan screen B: blue primary on a light or dark palette that follows the system. */
@Composable
fun BillingTheme(content: @Composable () -> Unit) {
    val colors = if (isSystemInDarkTheme()) {
        darkColors(primary = Color(0xFF0E71EB), background = Color(0xFF131619), surface = Color(0xFF131619))
    } else {
        lightColors(primary = Color(0xFF0E71EB), background = Color.White, surface = Color.White)
    }
    MaterialTheme(colors = colors, content = content)
}

/**
 * Percent saved by paying yearly instead of twelve monthly payments, rounded to a whole number.
 * For example, 99.99 a year against 9.99 a month gives 17. 0 when a price is missing or the
 * annual plan costs no less.
 */
fun getDiscountPercent(annualAmount: Double, monthlyAmount: Double): Int {
    val yearOfMonths = monthlyAmount * 12
    if (annualAmount <= 0.0 || yearOfMonths <= 0.0 || annualAmount >= yearOfMonths) return 0
    return ((1 - annualAmount / yearOfMonths) * 100).roundToInt()
}

/** The discount helper under the name plan screen B uses. */
object SubscriptionPriceUtils {
    fun getDiscountPercent(annualAmount: Double, monthlyAmount: Double): Int =
        com.belrozo.videobox.billing.getDiscountPercent(annualAmount, monthlyAmount)
}

/** The discount helper under the name the billing-period sheet uses; takes the prices as shown. */
object BillingDiscountUtils {
    fun discountPercent(annualPrice: String, monthlyPrice: String): Int =
        getDiscountPercent(amountOf(annualPrice), amountOf(monthlyPrice))

    private fun amountOf(price: String): Double =
        price.filter { it.isDigit() || it == '.' }.toDoubleOrNull() ?: 0.0
}

/**
 * The billing-period sheet body: the annual and monthly rows with their names and the annual
 * discount label, the selection taken from the state.
 */
@Composable
fun SelectPlansContent(
    onUiStateChanged: State<SubscriptionUiState>,
    stateSelected: String,
    stateNotSelected: String,
    onAnnualClicked: () -> Unit,
    onMonthlyClicked: () -> Unit,
    onSubscribeClicked: () -> Unit,
) {
    val state = onUiStateChanged.value
    val percent = getDiscountPercent(state.annualAmount, state.monthlyAmount)
    SubscriptionBillingPeriodSelectPlansContent(
        onUiStateChanged = onUiStateChanged,
        stateSelected = stateSelected,
        stateNotSelected = stateNotSelected,
        onAnnualClicked = onAnnualClicked,
        onMonthlyClicked = onMonthlyClicked,
        onSubscribeClicked = onSubscribeClicked,
        isAnnualSelected = state.isAnnualSelected,
        annual = stringResource(R.string.zm_subscription_annual_501873),
        month = stringResource(R.string.zm_subscription_monthly_501873),
        discount = stringResource(R.string.zm_subscription_btn_pro_discount_287238, percent) + "%",
    )
}

/** Shows the given content while the plans are fetched, and asks for them once when it appears. */
@Composable
fun ApiCallScreen(content: @Composable () -> Unit, onCallApi: () -> Unit) {
    content()
    LaunchedEffect(Unit) { onCallApi() }
}

/** What shows while the plan call runs: a progress spinner centred in the given modifier's area. */
internal class ApiErrorContent(private val modifier: Modifier) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            CircularProgressIndicator(color = MaterialTheme.colors.primary)
        }
    }
}
