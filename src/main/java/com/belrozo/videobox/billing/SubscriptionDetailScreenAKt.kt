/*
 * Builds a Compose subscription screen that switches on a SubscriptionUiState held in a State: a
 * spinner while loading, a retry button on error, and otherwise a two-row plan picker with a
 * subscribe button. SubscriptionDetailScreenA owns the header and the branch choice, and hands the
 * same State object down to SelectPlansA, which reads prices, amounts and the annual flag from it
 * as it composes. Every user action leaves through a callback, and nothing in this code writes to
 * the state, so a new selection only shows after the caller updates isAnnualSelected. The other
 * functions render that screen with a fixed state and no-op callbacks.
 */
package com.belrozo.videobox.billing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import kotlinx.coroutines.flow.MutableStateFlow
import us.zoom.proguard.SubscriptionUiState
import us.zoom.videomeetings.R

// Shows the loading content and requests the data on every composition of it.
@Composable
private fun LoadingContent(loadingContent: @Composable () -> Unit, callApi: () -> Unit) {
    // The content is emitted first, and then callApi runs inside the composition itself, not from
    // a click or an effect.
    loadingContent()
    callApi()
}

/**
 * Renders the error branch by wrapping a fixed state in a MutableStateFlow; the retry button's
 * onCallApi is a no-op here, and the call is identical to ErrorScreenA's.
 */
@Composable
fun ErrorSmallScreenA() {
    SubscriptionDetailScreenA(
        onUiStateChanged = MutableStateFlow(SubscriptionUiState(isError = true)).collectAsState(),
        onCallApi = {},
        onAnnualClicked = {},
        onMonthlyClicked = {},
        onSubscribeClicked = {},
        onBackPressed = {},
    )
}

/**
 * Draws a plan list above a subscribe button. Both rows and the button take their text from
 * onUiStateChanged.value; clicks only call the given lambdas and never change the selection
 * themselves.
 */
@Composable
fun SelectPlansA(
    onUiStateChanged: State<SubscriptionUiState>,
    onMonthlyClicked: () -> Unit,
    onAnnualClicked: () -> Unit,
    onSubscribeClicked: () -> Unit
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .padding(dimensionResource(id = R.dimen.zm_margin_medium))
    ) {
        // The plan list and the button are linked to each other, with normalMargin between them,
        // and both stretch to the parent's width.
        val (plans, subscribeButton) = createRefs()
        val smallMargin = dimensionResource(id = R.dimen.zm_margin_small)
        val normalMargin = dimensionResource(id = R.dimen.zm_margin_normal)
        val itemHeight = dimensionResource(id = R.dimen.zm_item_height_normal)
        // The annual and monthly amounts go to getDiscountPercent, and the result fills the format
        // argument of the discount string.
        val percent = getDiscountPercent(
            onUiStateChanged.value.annualAmount,
            onUiStateChanged.value.monthlyAmount
        )
        // The "%" is appended after the whole formatted resource string, not placed inside it next
        // to the argument.
        val discountText = stringResource(R.string.zm_subscription_btn_pro_discount_287238, percent) + "%"
        val isAnnualSelected = onUiStateChanged.value.isAnnualSelected
        val annual = stringResource(id = R.string.zm_subscription_annual_501873)
        val monthly = stringResource(id = R.string.zm_subscription_monthly_501873)
        // Rows are drawn in this order, annual first, and they are told apart by comparing their
        // text with the annual string.
        val options = listOf(annual, monthly)

        Column(
            modifier = Modifier
                .constrainAs(plans) {
                    top.linkTo(parent.top)
                    bottom.linkTo(subscribeButton.top, margin = normalMargin)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
                .clip(RoundedCornerShape(smallMargin))
                .background(MaterialTheme.colorScheme.surface)
        ) {
            // selectableGroup together with each row's selectable and Role.RadioButton lets
            // accessibility services treat the two rows as one radio group.
            Column(modifier = Modifier.selectableGroup()) {
                for (option in options) {
                    val isAnnualOption = option == annual
                    // Exactly one row is selected: with isAnnualSelected true, the annual row
                    // matches; otherwise the monthly row does.
                    val isSelected = if (onUiStateChanged.value.isAnnualSelected) option == annual else option == monthly
                    // Each row reports only which plan was tapped; the caller must flip
                    // isAnnualSelected for the radio to move.
                    val onClick = if (isAnnualOption) onAnnualClicked else onMonthlyClicked
                    // The whole fixed-height row is the click target, so the RadioButton below
                    // gets onClick = null and does not take clicks of its own.
                    ConstraintLayout(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(dimensionResource(id = R.dimen.zm_margin_64dp))
                            .selectable(selected = isSelected, role = Role.RadioButton, onClick = onClick)
                    ) {
                        val (radio, title, badge, price) = createRefs()
                        // Computed the same way as isSelected, so the radio dot and the row's
                        // selected semantics always agree.
                        val checked = if (onUiStateChanged.value.isAnnualSelected) option == annual else option == monthly
                        RadioButton(
                            selected = checked,
                            onClick = null,
                            modifier = Modifier.constrainAs(radio) {
                                start.linkTo(parent.start, margin = smallMargin)
                                centerVerticallyTo(parent)
                            }
                        )
                        Text(
                            text = option,
                            modifier = Modifier.constrainAs(title) {
                                start.linkTo(radio.end, margin = smallMargin)
                                centerVerticallyTo(parent)
                            }
                        )
                        // Only the annual row gets the discount badge; the badge reference is
                        // still created for the monthly row but is left unattached.
                        if (isAnnualOption) {
                            Text(
                                text = discountText,
                                modifier = Modifier.constrainAs(badge) {
                                    start.linkTo(title.end, margin = smallMargin)
                                    centerVerticallyTo(parent)
                                }
                            )
                        }
                        // A null price renders as empty text rather than failing, because of
                        // orEmpty.
                        Text(
                            text = (if (isAnnualOption) onUiStateChanged.value.annualPrice else onUiStateChanged.value.monthlyPrice).orEmpty(),
                            modifier = Modifier.constrainAs(price) {
                                end.linkTo(parent.end, margin = normalMargin)
                                centerVerticallyTo(parent)
                            }
                        )
                    }
                }
            }
        }

        // The button is always enabled and only forwards the click; the plan it refers to is
        // whichever one the state marks as selected.
        Button(
            onClick = onSubscribeClicked,
            modifier = Modifier.constrainAs(subscribeButton) {
                top.linkTo(plans.bottom, margin = normalMargin)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
                height = Dimension.value(itemHeight)
            },
            enabled = true,
            shape = RoundedCornerShape(normalMargin),
            colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primaryContainer)
        ) {
            // Shows the selected plan's price. For example, with isAnnualSelected true and
            // annualPrice "$99.99", the label reads "$99.99"; if that price is null, the label is
            // empty.
            Text(
                text = (if (isAnnualSelected) onUiStateChanged.value.annualPrice else onUiStateChanged.value.monthlyPrice).orEmpty()
            )
        }
    }
}

/**
 * Top-level screen: a header with a back button, then one of three bodies chosen from the current
 * state. The caller's modifier is applied only to the outer column.
 */
@Composable
fun SubscriptionDetailScreenA(
    onUiStateChanged: State<SubscriptionUiState>,
    onCallApi: () -> Unit,
    onAnnualClicked: () -> Unit,
    onMonthlyClicked: () -> Unit,
    onSubscribeClicked: () -> Unit,
    onBackPressed: () -> Unit,
    modifier: Modifier = Modifier
) {
    val normalMargin = dimensionResource(id = R.dimen.zm_margin_normal)
    val bigMargin = dimensionResource(id = R.dimen.zm_margin_32dp)
    val bigMargin24dp = dimensionResource(id = R.dimen.zm_margin_largest)
    val headerHeight = dimensionResource(id = R.dimen.zm_view_height_40dp)

    ZMTheme {
        Surface(color = MaterialTheme.colorScheme.background) {
            Column(modifier = modifier.fillMaxSize()) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(headerHeight)
                ) {
                    IconButton(
                        onClick = onBackPressed,
                        modifier = Modifier.align(Alignment.CenterStart)
                    ) {
                        // The icon has no content description, so screen readers get no label for
                        // the back action.
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                    }
                }

                val uiState = onUiStateChanged.value
                // isLoading is checked before isError, so a state with both flags true shows the
                // spinner, not the retry button.
                when {
                    uiState.isLoading -> {
                        // onCallApi is passed as callApi, so it runs every time this branch is
                        // composed while isLoading stays true.
                        LoadingContent(
                            loadingContent = {
                                Box(
                                    modifier = Modifier.fillMaxSize(),
                                    contentAlignment = Alignment.Center
                                ) {
                                    CircularProgressIndicator()
                                }
                            },
                            callApi = onCallApi
                        )
                    }
                    uiState.isError -> {
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(bigMargin),
                            contentAlignment = Alignment.Center
                        ) {
                            // The icon-only button calls onCallApi again; this code does not
                            // switch back to loading, so the caller's state decides what shows
                            // next.
                            Button(onClick = onCallApi) {
                                Icon(imageVector = Icons.Filled.Refresh, contentDescription = null)
                            }
                        }
                    }
                    else -> {
                        Column(
                            modifier = Modifier.padding(horizontal = normalMargin, vertical = bigMargin24dp)
                        ) {
                            // The State object itself is passed down, not its value, so
                            // SelectPlansA reads the fields when it composes.
                            SelectPlansA(
                                onUiStateChanged = onUiStateChanged,
                                onMonthlyClicked = onMonthlyClicked,
                                onAnnualClicked = onAnnualClicked,
                                onSubscribeClicked = onSubscribeClicked
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Same call as ErrorSmallScreenA: an error state with all callbacks doing nothing.
 */
@Composable
fun ErrorScreenA() {
    SubscriptionDetailScreenA(
        onUiStateChanged = MutableStateFlow(SubscriptionUiState(isError = true)).collectAsState(),
        onCallApi = {},
        onAnnualClicked = {},
        onMonthlyClicked = {},
        onSubscribeClicked = {},
        onBackPressed = {},
    )
}

/**
 * Shows the spinner branch; the no-op onCallApi is still invoked on every composition of that
 * branch.
 */
@Composable
fun LoadingScreenA() {
    SubscriptionDetailScreenA(
        onUiStateChanged = MutableStateFlow(SubscriptionUiState(isLoading = true)).collectAsState(),
        onCallApi = {},
        onAnnualClicked = {},
        onMonthlyClicked = {},
        onSubscribeClicked = {},
        onBackPressed = {},
    )
}

/**
 * Fixed prices for both plans, with trial days set to 0. The annual and monthly amounts are left
 * at the state's own defaults, and the discount badge is computed from those.
 */
@Composable
fun SelectPlanScreenA() {
    SubscriptionDetailScreenA(
        onUiStateChanged = MutableStateFlow(
            SubscriptionUiState(
                currencySymbol = "$",
                monthlyPrice = "$9.99",
                monthlyTrialDays = 0,
                annualPrice = "$99.99",
                annualTrialDays = 0
            )
        ).collectAsState(),
        onCallApi = {},
        onAnnualClicked = {},
        onMonthlyClicked = {},
        onSubscribeClicked = {},
        onBackPressed = {},
    )
}

/**
 * Differs from SelectPlanScreenA only in leaving the trial-day fields at the state's defaults;
 * nothing here sets a theme.
 */
@Composable
fun SelectPlanScreenDarkA() {
    SubscriptionDetailScreenA(
        onUiStateChanged = MutableStateFlow(
            SubscriptionUiState(
                currencySymbol = "$",
                monthlyPrice = "$9.99",
                annualPrice = "$99.99"
            )
        ).collectAsState(),
        onCallApi = {},
        onAnnualClicked = {},
        onMonthlyClicked = {},
        onSubscribeClicked = {},
        onBackPressed = {},
    )
}

/**
 * Sets 7 and 30 trial days; the plan rows and button in this code show prices and the discount,
 * not trial days.
 */
@Composable
fun SelectPlanScreenHasFreeTrialA() {
    SubscriptionDetailScreenA(
        onUiStateChanged = MutableStateFlow(
            SubscriptionUiState(
                currencySymbol = "$",
                monthlyPrice = "$9.99",
                monthlyTrialDays = 7,
                annualPrice = "$99.99",
                annualTrialDays = 30
            )
        ).collectAsState(),
        onCallApi = {},
        onAnnualClicked = {},
        onMonthlyClicked = {},
        onSubscribeClicked = {},
        onBackPressed = {},
    )
}

/**
 * Passes the same state and callbacks as SelectPlanScreenA, so it renders the same content.
 */
@Composable
fun SelectPlanSmallScreenA() {
    SubscriptionDetailScreenA(
        onUiStateChanged = MutableStateFlow(
            SubscriptionUiState(
                currencySymbol = "$",
                monthlyPrice = "$9.99",
                monthlyTrialDays = 0,
                annualPrice = "$99.99",
                annualTrialDays = 0
            )
        ).collectAsState(),
        onCallApi = {},
        onAnnualClicked = {},
        onMonthlyClicked = {},
        onSubscribeClicked = {},
        onBackPressed = {},
    )
}
