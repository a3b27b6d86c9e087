/*
 * Builds the plan-selection screen. SelectPlans resolves the accessibility labels and wraps
 * SelectPlansContent in ThemeSurface and a background Surface. The two BottomSheet functions feed
 * it fixed sample prices and no-op callbacks. Because state arrives as a Compose State, the
 * content re-reads it whenever its value changes.
 */
package com.belrozo.videobox.billing

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.flow.MutableStateFlow
import us.zoom.proguard.SubscriptionUiState

@Composable
fun SelectPlanBottomSheetDark() {
    // Nothing ever emits to this flow, so the screen always shows $9.99 monthly and $99.99 annual,
    // both with zero discount.
    val state = MutableStateFlow(
        SubscriptionUiState(
            currencySymbol = "$",
            priceMonthly = "$9.99",
            discountMonthly = 0,
            priceAnnual = "$99.99",
            discountAnnual = 0,
        )
    ).collectAsState()

    SelectPlans(
        onUiStateChanged = state,
        onAnnualClicked = {},
        onMonthlyClicked = {},
        onSubscribeClicked = {},
    )
}

@Composable
fun SelectPlans(
    onUiStateChanged: State<SubscriptionUiState>,
    onAnnualClicked: () -> Unit,
    onMonthlyClicked: () -> Unit,
    onSubscribeClicked: () -> Unit
) {
    // The selected and unselected labels are resolved here, so SelectPlansContent receives them as
    // plain strings.
    val stateSelected = stringResource(id = us.zoom.videomeetings.R.string.zm_accessibility_icon_item_selected_19247)
    val stateNotSelected = stringResource(id = us.zoom.videomeetings.R.string.zm_accessibility_icon_item_unselected_151495)

    ThemeSurface {
        Surface(
            color = MaterialTheme.colorScheme.background,
        ) {
            SelectPlansContent(onUiStateChanged, stateSelected, stateNotSelected, onAnnualClicked, onMonthlyClicked, onSubscribeClicked)
        }
    }
}

@Composable
fun SelectPlanBottomSheet() {

    // Uses the same sample state and no-op callbacks as SelectPlanBottomSheetDark.
    val state = MutableStateFlow(
        SubscriptionUiState(
            currencySymbol = "$",
            priceMonthly = "$9.99",
            discountMonthly = 0,
            priceAnnual = "$99.99",
            discountAnnual = 0,
        )
    ).collectAsState()

    SelectPlans(
        onUiStateChanged = state,
        onAnnualClicked = {},
        onMonthlyClicked = {},
        onSubscribeClicked = {},
    )
}
