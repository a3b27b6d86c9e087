/*
 * Renders a subscription plan picker in Compose, driven wholly by a State<SubscriptionUiState>
 * that the caller owns. subscriptionDetailScreen reads that state on each composition and picks
 * one of three bodies: a spinner that also fires the fetch callback, only the back button when
 * fetching failed, or the annual/monthly toggle from selectPlans plus a subscribe button labelled
 * with the chosen price. Taps never change state here; they only call the lambdas passed in, so
 * the toggle moves only when the owner writes a new SubscriptionUiState. The no-argument functions
 * at the end each feed one fixed state through a MutableStateFlow to show one branch.
 */
package com.belrozo.videobox.billing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import kotlinx.coroutines.flow.MutableStateFlow
import us.zoom.proguard.SubscriptionUiState
import us.zoom.videomeetings.R

/**
 * Emits the loading content, then calls callApi directly in the composable body rather than inside
 * an effect, so callApi runs each time this branch is composed or recomposed.
 */
@Composable
private fun ContentWithApiCall(
    loadingContent: @Composable () -> Unit,
    callApi: () -> Unit,
) {
    loadingContent()
    // Call the API
    callApi()
}

/**
 * Same inputs as ErrorScreen. With isFetchingPlanError set, the screen shows only the back button,
 * as long as isFetchingPlan is false so that the loading branch is not taken first.
 */
@Composable
fun ErrorSmallScreen() {
    subscriptionDetailScreen(
        onUiStateChanged = MutableStateFlow(
            SubscriptionUiState(isFetchingPlanError = true)
        ).collectAsState(),
        onCallApi = { /* No real API calling for this preview! */ },
        onAnnualClicked = { /* No-op */ },
        onMonthlyClicked = { /* No-op */ },
        onSubscribeClicked = { /* No-op */ },
        onBackPressed = { /* No-op */ },
        modifier = Modifier
    )
}

/**
 * Lays out a pill-shaped two-option toggle with a discount chip sitting on its top edge. Both
 * options come from the same state read, and selection is shown purely by which option is drawn as
 * a filled Column and which as a tappable TextButton. Only the unselected option is clickable, so
 * tapping the current choice does nothing. onSubscribeClicked is accepted but not used in this
 * layout.
 */
@Composable
fun selectPlans(
    onUiStateChanged: State<SubscriptionUiState>,
    onMonthlyClicked: () -> Unit,
    onAnnualClicked: () -> Unit,
    onSubscribeClicked: () -> Unit,
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(id = R.dimen.zm_margin_medium))
            .semantics { }
    ) {
        // plansRef anchors the toggle row, and saveRef anchors the chip, which is positioned
        // relative to plansRef.
        val (plansRef, saveRef) = createRefs()
        val largestMargin = dimensionResource(id = R.dimen.zm_margin_largest)
        val normalMargin = dimensionResource(id = R.dimen.zm_margin_normal)
        // Percent is derived from the annual and monthly price values in state by
        // SubscriptionPriceUtils. It is then formatted into the discount string, and a literal "%"
        // is appended after formatting.
        val percent = SubscriptionPriceUtils.getDiscountPercent(
            onUiStateChanged.value.annualPriceValue,
            onUiStateChanged.value.monthlyPriceValue
        )
        val discountText = stringResource(id = R.string.zm_subscription_btn_pro_discount_287238, percent) + "%"
        val isAnnualSelected = onUiStateChanged.value.isAnnualSelected
        // The "Save xx%" chip ends at the middle of the layout
        val centerGuideline = createGuidelineFromStart(0.5f)

        // Common spacing/sizing
        val smallMargin = dimensionResource(id = R.dimen.zm_margin_small)

        // Spoken label for the annual option, combining the plain annual label with the discount
        // text. This lets screen readers hear the saving that the chip shows visually.
        val annualText = stringResource(id = R.string.zm_subscription_annual_501873) + " " + discountText

        // Accessibility strings
        val optionAccessibilityOpened = stringResource(
            id = R.string.zm_accessibility_icon_item_selected_19247)
        val optionAccessibilityClosed = stringResource(
            id = R.string.zm_accessibility_icon_item_unselected_151495
        )

        // Both branches build the same pill and differ only in which half is filled. The first
        // child takes fillMaxWidth(0.5f) of the row's width. The second child uses 1.0f, but
        // because a Row measures children in order, it only fills the width left after the first.
        if (isAnnualSelected) {
            // Constrained to the parent's top with the largest margin and centred between the
            // parent's start and end. The chip below is attached to this row's top edge.
            Row(
                modifier = Modifier
                    .constrainAs(plansRef) {
                        top.linkTo(parent.top, margin = largestMargin)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .clip(CircleShape)
                    .background(Color.LightGray)
            ) {
                // --- Annual (selected) ---
                Column(
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(MaterialTheme.colors.primary)
                        .height(dimensionResource(id = R.dimen.zm_text_normal_height))
                        .fillMaxWidth(0.5f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The selected annual label carries the discount-bearing description and the
                    // "selected" state description, so focus on it announces both the option and
                    // its state.
                    Text(
                        text = stringResource(id = R.string.zm_subscription_annual_501873),
                        modifier = Modifier.semantics {
                            contentDescription = annualText
                            stateDescription = optionAccessibilityOpened
                        },
                        color = colorResource(id = R.color.zm_v1_white),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.button
                    )
                }

                // --- Monthly (unselected) ---
                TextButton(
                    onClick = onMonthlyClicked,
                    modifier = Modifier
                        .height(dimensionResource(id = R.dimen.zm_text_normal_height))
                        .fillMaxWidth(1.0f)
                        .background(Color.Transparent)
                        .semantics { stateDescription = optionAccessibilityClosed },
                    enabled = true
                ) {
                    // The unselected monthly label keeps its default semantics; only the enclosing
                    // button is marked as unselected.
                    Text(text = stringResource(id = R.string.zm_subscription_monthly_501873))
                }
            }
        } else {
            // Monthly-selected variant: annual becomes the tappable left half and monthly the
            // filled remainder.
            Row(
                modifier = Modifier
                    .constrainAs(plansRef) {
                        top.linkTo(parent.top, margin = largestMargin)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .clip(CircleShape)
                    .background(Color.LightGray)
            ) {
                // --- Annual (unselected) ---
                TextButton(
                    onClick = onAnnualClicked,
                    modifier = Modifier
                        .height(dimensionResource(id = R.dimen.zm_text_normal_height))
                        .fillMaxWidth(0.5f)
                        .background(Color.Transparent)
                        .clearAndSetSemantics {
                            // clearAndSetSemantics replaces the child Text's semantics, so the
                            // annual button is announced with the discount and the "unselected"
                            // state instead of just its visible label.
                            contentDescription = annualText
                            stateDescription = optionAccessibilityClosed
                        },
                    enabled = true
                ) {
                    Text(text = stringResource(id = R.string.zm_subscription_annual_501873))
                }

                // --- Monthly (selected) ---
                Column(
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(MaterialTheme.colors.primary)
                        .height(dimensionResource(id = R.dimen.zm_text_normal_height))
                        .fillMaxWidth(1.0f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The selected monthly label gets only a state description, because the
                    // monthly option has no discount text to add.
                    Text(
                        text = stringResource(id = R.string.zm_subscription_monthly_501873),
                        modifier = Modifier.semantics { stateDescription = optionAccessibilityOpened },
                        color = colorResource(id = R.color.zm_v1_white),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.button
                    )
                }
            }
        }

        // Chip for "Save xx%":
        Row(
            modifier = Modifier
                .constrainAs(saveRef) {
                    // Linking both top and bottom to plansRef.top centres the chip vertically on
                    // the pill's top edge, so it straddles the border. Horizontally it sits
                    // between the parent's start, plus the largest margin, and the centre
                    // guideline, minus the normal margin, which keeps it over the annual half.
                    top.linkTo(plansRef.top)
                    bottom.linkTo(plansRef.top)
                    start.linkTo(parent.start, margin = largestMargin)
                    end.linkTo(centerGuideline, margin = normalMargin)
                }
                .clip(RoundedCornerShape(smallMargin))
                .background(
                    Brush.horizontalGradient(
                        listOf(
                            colorResource(id = R.color.zm_v2_annual_save_gradient_color_left),
                            colorResource(id = R.color.zm_v2_annual_save_gradient_color_right)
                        )
                    )
                )
                .padding(horizontal = 4.dp, vertical = 0.dp)
                .fillMaxWidth(0.2f)
                .height(18.dp)
                .clearAndSetSemantics { },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The chip and its text clear their semantics, so the discount is not read twice; it
            // is already part of annualText. A single line with an ellipsis keeps long
            // translations inside the fixed 18.dp height.
            Text(
                text = discountText,
                modifier = Modifier.clearAndSetSemantics { },
                color = colorResource(id = R.color.zm_v2_annual_save_txt_color),
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.button
            )
        }
    }
}

/**
 * Top-level screen. The back button is always shown, and the body depends on the two fetch flags.
 * isFetchingPlan is checked first, so if both flags are true the spinner wins. isFreeTrial is true
 * when either trial count is positive; for example, signFreeTrial 7 or annualFreeTrial 30 selects
 * the zm_margin_largest spacer instead of zm_margin_32dp.
 */
@Composable
fun subscriptionDetailScreen(
    onUiStateChanged: State<SubscriptionUiState>,
    onCallApi: () -> Unit,
    onAnnualClicked: () -> Unit,
    onMonthlyClicked: () -> Unit,
    onSubscribeClicked: () -> Unit,
    onBackPressed: () -> Unit,
    modifier: Modifier = Modifier
) {
    // check free trial
    val isFreeTrial = onUiStateChanged.value.signFreeTrial > 0 || onUiStateChanged.value.annualFreeTrial > 0
    val normalMargin = dimensionResource(id = R.dimen.zm_margin_normal)
    val bigMargin = dimensionResource(id = R.dimen.zm_margin_32dp)
    val bigMargin24dp = dimensionResource(id = R.dimen.zm_margin_largest)
    val headerHeight = dimensionResource(id = R.dimen.zm_view_height_40dp)

    // BillingTheme wraps the Surface so that MaterialTheme.colors and typography read below,
    // including in selectPlans, come from that theme.
    BillingTheme {
        Surface(color = MaterialTheme.colors.background) {
            Column(modifier = modifier.fillMaxSize()) {
                // The back button sits outside every state branch, so the user can leave even
                // while loading or after an error.
                IconButton(
                    onClick = onBackPressed,
                    modifier = Modifier.height(headerHeight)
                ) {
                    Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                }
                // A single snapshot of the state is read here and used for the branch choice and
                // the button label.
                val uiState = onUiStateChanged.value
                // Loading branch: shows a CircularProgressIndicator and triggers onCallApi through
                // ContentWithApiCall. The caller is expected to clear isFetchingPlan once the data
                // arrives.
                if (uiState.isFetchingPlan) {
                    ContentWithApiCall(
                        loadingContent = { CircularProgressIndicator() },
                        callApi = onCallApi
                    )
                } else if (!uiState.isFetchingPlanError) {
                    // Vertical gap above the toggle; it switches between two dimension resources
                    // depending on isFreeTrial.
                    Spacer(modifier = Modifier.height(if (isFreeTrial) bigMargin24dp else bigMargin))
                    // Arguments are passed by position in the order monthly, annual, subscribe,
                    // which matches selectPlans' parameter order, not the order in this function's
                    // signature.
                    selectPlans(onUiStateChanged, onMonthlyClicked, onAnnualClicked, onSubscribeClicked)
                    // The subscribe button label is the price of the selected plan. orEmpty turns
                    // a null price into an empty label rather than failing.
                    Button(
                        onClick = onSubscribeClicked,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(normalMargin)
                    ) {
                        Text(
                            text = if (uiState.isAnnualSelected) {
                                uiState.annualPrice.orEmpty()
                            } else {
                                uiState.monthlyPrice.orEmpty()
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Error state: isFetchingPlanError set, with no prices supplied.
 */
@Composable
fun ErrorScreen() {
    subscriptionDetailScreen(
        onUiStateChanged = MutableStateFlow(
            SubscriptionUiState(isFetchingPlanError = true)
        ).collectAsState(),
        onCallApi = { /* No real API calling for this preview! */ },
        onAnnualClicked = { /* No-op */ },
        onMonthlyClicked = { /* No-op */ },
        onSubscribeClicked = { /* No-op */ },
        onBackPressed = { /* No-op */ },
        modifier = Modifier
    )
}

/**
 * isFetchingPlan true selects the spinner branch. The onCallApi passed here does nothing, so
 * composing it makes no request.
 */
@Composable
fun LoadingScreen() {
    subscriptionDetailScreen(
        onUiStateChanged = MutableStateFlow(
            SubscriptionUiState(
                isFetchingPlan = true,
            )
        ).collectAsState(),
        onCallApi = { /* No real API calling for this preview! */ },
        onAnnualClicked = { /* No-op */ },
        onMonthlyClicked = { /* No-op */ },
        onSubscribeClicked = { /* No-op */ },
        onBackPressed = { /* No-op */ },
        modifier = Modifier
    )
}

/**
 * Prices given with both trial counts at 0, so isFreeTrial is false and the zm_margin_32dp spacer
 * is used.
 */
@Composable
fun SelectPlanScreen() {
    subscriptionDetailScreen(
        onUiStateChanged = MutableStateFlow(
            SubscriptionUiState(
                currencySymbol = "$",
                monthlyPrice = "$9.99",
                signFreeTrial = 0,
                annualPrice = "$99.99",
                annualFreeTrial = 0
            )
        ).collectAsState(),
        onCallApi = { /* No real API calling for this preview! */ },
        onAnnualClicked = { /* No-op */ },
        onMonthlyClicked = { /* No-op */ },
        onSubscribeClicked = { /* No-op */ },
        onBackPressed = { /* No-op */ },
        modifier = Modifier
    )
}

/**
 * Prices only; the trial counts keep their defaults, and the theme comes from BillingTheme as in
 * every other state.
 */
@Composable
fun SelectPlanScreenDark() {

    subscriptionDetailScreen(
        onUiStateChanged = MutableStateFlow(
            SubscriptionUiState(currencySymbol = "$", monthlyPrice = "$9.99", annualPrice = "$99.99")
        ).collectAsState(),
        onCallApi = { /* No real API calling for this preview! */ },
        onAnnualClicked = { /* No-op */ },
        onMonthlyClicked = { /* No-op */ },
        onSubscribeClicked = { /* No-op */ },
        onBackPressed = { /* No-op */ },
        modifier = Modifier
    )
}

/**
 * Positive trial counts (7 and 30) make isFreeTrial true, which swaps in the zm_margin_largest
 * spacer above the toggle.
 */
@Composable
fun SelectPlanScreenHasFreeTrial() {
    subscriptionDetailScreen(onUiStateChanged = MutableStateFlow(
            SubscriptionUiState(
                currencySymbol = "$",
                monthlyPrice = "$9.99",
                annualPrice = "$99.99",
                signFreeTrial = 7,
                annualFreeTrial = 30
            )
        ).collectAsState(),
        onCallApi = { /* No real API calling for this preview! */ },
        onAnnualClicked = { /* No-op */ },
        onMonthlyClicked = { /* No-op */ },
        onSubscribeClicked = { /* No-op */ },
        onBackPressed = { /* No-op */ },
        modifier = Modifier
    )
}

/**
 * Same state values as SelectPlanScreen: prices set and both trial counts at 0.
 */
@Composable
fun SelectPlanSmallScreen() {
    subscriptionDetailScreen(onUiStateChanged = MutableStateFlow(
            SubscriptionUiState(
                currencySymbol = "$",
                monthlyPrice = "$9.99",
                signFreeTrial = 0,
                annualPrice = "$99.99",
                annualFreeTrial = 0
            )
        ).collectAsState(),
        onCallApi = { /* No real API calling for this preview! */ },
        onAnnualClicked = { /* No-op */ },
        onMonthlyClicked = { /* No-op */ },
        onSubscribeClicked = { /* No-op */ },
        onBackPressed = { /* No-op */ },
        modifier = Modifier
    )
}
