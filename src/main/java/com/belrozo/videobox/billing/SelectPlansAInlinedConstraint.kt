/*
 * Emits one subscription plan row into a ConstraintLayout by calling the Composer directly. The
 * row holds a radio icon, a label column with an optional discount badge, a price column, and a
 * divider for the non-annual row. Each child's constraint lambda is cached in the slot table and
 * rebuilt only when its margin or reference changes. Start and end calls for groups and nodes must
 * stay paired and in the same order on every pass, because the composer matches slots by position.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.belrozo.videobox.billing

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import arrangement.Arrangements
import arrangement.ColumnLayout
import com.belrozo.videobox.view.sip.coverview.ComposeScopeEnder
import composeutils.ComposeUtils
import constraints.ConstrainScope
import constraints.ConstraintLayoutScope
import fonts.FontWeights
import graphics.Colors
import layouthelpers.Dimens
import material.DividerComposable
import material.TextComposable
import material.ThemeColorsKt
import material.ThemeTypographyKt
import materialize.MaterializerKt
import measure.LayoutKt
import modifiers.Alignments
import modifiers.EmptyModifier
import rescolors.ResourceColors
import resources.ResourceStrings
import runtime.ComposablesKt
import shapes.CornerShapes
import strings.StringUtils
import uinode.ComposeUiNode
import uinode.ComposeUiNodeCompanion
import us.zoom.proguard.ComposeConstraintEnd
import us.zoom.proguard.ComposeNodeHelper
import us.zoom.proguard.ComposeNodeUpdater
import us.zoom.proguard.RowLayoutHelper
import us.zoom.proguard.StringFormatter
import us.zoom.proguard.SubscriptionUiState
import us.zoom.videomeetings.R

/**
 * label is compared with annual or month to decide whether this row is the selected one. isAnnual
 * separately decides whether the row shows the badge, the annual prices and no divider.
 */
class SelectPlansAInlinedConstraint(
    internal val scope: ConstraintLayoutScope,
    internal val changed: Int,
    internal val onHelpersChanged: () -> Unit,
    internal val onUiStateChanged: State<SubscriptionUiState>,
    internal val label: String,
    internal val annual: String,
    internal val month: String,
    internal val normalMargin: Float,
    internal val smallMargin: Float,
    internal val isAnnual: Boolean,
    internal val discount: String
) : (Composer, Int) -> Unit {

    /**
     * The skip test keeps bits 0, 1 and 3 of changedFlags and requires exactly bit 1. For example,
     * 2 gives (2 and 11) xor 2 = 0, so the pass may skip. A value of 3 gives 3 xor 2 = 1, so it
     * always recomposes.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Skip this pass when the inputs are unchanged and the composer can skip
        if (((changedFlags and 0xb) xor 2) == 0) {
            val composerImpl = composer as Composer
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // The hash is read before reset, so the check at the end compares this pass with the
        // previous one.
        val previousHelpersHashCode = scope.helpersHashCode
        scope.reset()
        val refsScope = scope.createRefs().scope as ConstraintLayoutScope
        // Refs are created in the same order on every pass, including dividerRef when no divider
        // is drawn, so each child keeps the same reference across passes.
        val radioIconRef = refsScope.createRef()
        val labelColumnRef = refsScope.createRef()
        val priceColumnRef = refsScope.createRef()
        val dividerRef = refsScope.createRef()

        // The icon is active when annual is selected and label equals annual, or when monthly is
        // selected and label equals month. For example, isAnnualSelected false and label equal to
        // month gives the active icon. Every other pairing gives the inactive one.
        val radioPainter = Dimens.painterResource(
            composer,
            if (if (onUiStateChanged.value.isAnnualSelected) label == annual else label == month)
                R.drawable.zm_ic_radio_button_active
            else
                R.drawable.zm_ic_radio_button_inactive
        )
        val emptyModifier = EmptyModifier.INSTANCE
        val radioMarginDp = Dp(normalMargin)
        val composerImpl = composer as Composer
        // The constraint lambda is cached and rebuilt only when normalMargin changes or nothing is
        // stored yet (Composer.Empty on first composition).
        composerImpl.startReplaceableGroup(1157296644)
        // changed is called before rememberedValue on every pass, so the slots it reads and writes
        // stay in a fixed order.
        val radioMarginChanged = composerImpl.changed(radioMarginDp)
        var radioConstraints = composerImpl.rememberedValue()
        val empty = Composer.Empty
        if (radioMarginChanged || radioConstraints === empty) {
            // The new lambda is stored in the slot, so later passes with the same margin reuse it
            // without allocating.
            radioConstraints = ConstrainRadioIcon(normalMargin)
            composerImpl.updateRememberedValue(radioConstraints)
        }
        composerImpl.endReplaceableGroup()
        androidx.core.view.l_2.e(
            radioPainter,
            null,
            ConstraintLayoutScope.constrainAs(emptyModifier, radioIconRef, radioConstraints as (ConstrainScope) -> Unit),
            null,
            null,
            0.0f,
            null,
            composerImpl,
            56,
            120
        )

        val smallMarginDp = Dp(smallMargin)
        composerImpl.startReplaceableGroup(511388516)
        // Using or rather than || runs both changed calls every time. Each call occupies a slot,
        // and short-circuiting would shift the slot order between passes.
        val labelInputsChanged = composerImpl.changed(radioIconRef) or composerImpl.changed(smallMarginDp)
        var labelConstraints = composerImpl.rememberedValue()
        if (labelInputsChanged || labelConstraints === empty) {
            // The label constraints refer to radioIconRef, so a new ref also forces a rebuild even
            // when smallMargin is unchanged.
            labelConstraints = ConstrainPlanLabel(radioIconRef, smallMargin)
            composerImpl.updateRememberedValue(labelConstraints)
        }
        composerImpl.endReplaceableGroup()
        val labelColumnModifier =
            ConstraintLayoutScope.constrainAs(emptyModifier, labelColumnRef, labelConstraints as (ConstrainScope) -> Unit)
        val columnArrangement = Arrangements.TOP
        val alignments = Alignments.INSTANCE
        val startAlignment = Alignments.START
        // Group keys must stay the same between passes. Changing one makes the composer treat this
        // content as new and discard its remembered values.
        composerImpl.startReplaceableGroup(-483455358)
        val labelColumnPolicy = ColumnLayout.measurePolicy(columnArrangement, startAlignment, composerImpl)
        composerImpl.startReplaceableGroup(-1323940314)
        val labelColumnKeyHash = composerImpl.compoundKeyHash
        val labelColumnLocals = composerImpl.currentCompositionLocalMap
        val nodeCompanion = ComposeUiNode.COMPANION
        val nodeFactory = ComposeUiNodeCompanion.CONSTRUCTOR
        val labelColumnContent = LayoutKt.materializerOf(labelColumnModifier)
        // The applier check is computed once and reused for the badge row and price column nodes
        // below.
        val hasApplier = composerImpl.applier is Applier<*>
        if (!hasApplier) {
            ComposablesKt.invalidApplier()
        }
        composerImpl.startReusableNode()
        // On first composition at this position a new node is built from nodeFactory. Later passes
        // reuse the existing node.
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        val labelColumnUpdate =
            ComposeNodeHelper.updateNode(nodeCompanion, composerImpl, labelColumnPolicy, composerImpl, labelColumnLocals)
        // The compound key hash is pushed to the node only when the node is new or the stored hash
        // differs, which avoids redundant updates.
        if (composerImpl.inserting || composerImpl.rememberedValue() != labelColumnKeyHash) {
            ComposeNodeUpdater.applyKeyHash(labelColumnKeyHash, composerImpl, labelColumnKeyHash, labelColumnUpdate)
        }
        MaterializerKt.applyMaterializer(composerImpl, 0, labelColumnContent, composerImpl, 2058660585)
        val localColors = ThemeColorsKt.LocalThemeColors
        val labelColor = composerImpl.consume(localColors).primary
        val localTypography = ThemeTypographyKt.LocalThemeTypography
        val labelStyle = composerImpl.consume(localTypography).body1
        val labelWeight = FontWeights.SEMI_BOLD
        val labelModifier = androidx.compose.foundation.layout.c_2.g(
            emptyModifier,
            ComposeUtils.dimensionResource(composerImpl, R.dimen.zm_margin_smallest)
        )
        TextComposable.text(
            label, labelModifier, labelColor, 0L, null, labelWeight, null, 0L, null, null, 0L, 2, false, 1, 0, null,
            labelStyle, composerImpl, 196608, 3120, 55256
        )

        // Discount badge on a gradient background, only for the annual plan
        composerImpl.startReplaceableGroup(-994964315)
        // The badge row is opened and closed entirely inside this branch, so a non-annual row
        // emits no node for it.
        if (isAnnual) {
            val discountClip = androidx.core.view.O0_2.g(emptyModifier, CornerShapes.rounded(smallMargin))
            // Two fixed ARGB values form the start and end of the badge gradient.
            val startColor = Colors.fromArgb(4282989239L)
            val endColor = Colors.fromArgb(4287782399L)
            val gradientColors = arrayOf(Color(startColor), Color(endColor))
            val discountBackground = androidx.compose.foundation.a_2.a(
                discountClip,
                androidx.emoji2.text.c_2.o(ComposeUtils.listOf(gradientColors)),
                null,
                6
            )
            val discountHorizontalPadding = smallMargin
            val discountVerticalPadding = 0f
            val discountModifier = androidx.compose.foundation.layout.c_2.j(
                discountBackground,
                discountHorizontalPadding,
                discountVerticalPadding,
                discountHorizontalPadding,
                discountVerticalPadding
            )
            composerImpl.startReplaceableGroup(693286680)
            val discountRowPolicy =
                RowLayoutHelper.rowMeasurePolicy(alignments, Arrangements.START, composerImpl, 0, -1323940314)
            val discountRowKeyHash = composerImpl.compoundKeyHash
            val discountRowLocals = composerImpl.currentCompositionLocalMap
            val discountRowContent = LayoutKt.materializerOf(discountModifier)
            if (!hasApplier) {
                ComposablesKt.invalidApplier()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            val discountRowUpdate =
                ComposeNodeHelper.updateNode(nodeCompanion, composerImpl, discountRowPolicy, composerImpl, discountRowLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != discountRowKeyHash) {
                ComposeNodeUpdater.applyKeyHash(discountRowKeyHash, composerImpl, discountRowKeyHash, discountRowUpdate)
            }
            MaterializerKt.applyMaterializer(composerImpl, 0, discountRowContent, composerImpl, 2058660585)
            val discountColor = composerImpl.consume(localColors).onPrimary
            val discountStyle = composerImpl.consume(localTypography).body1
            val discountWeight = FontWeights.MEDIUM
            // The discount text takes the onPrimary color so it contrasts with the gradient behind
            // it.
            TextComposable.text(
                discount, null, discountColor, 0L, null, discountWeight, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                discountStyle, composerImpl, 196608, 3120, 55258
            )
            ComposeConstraintEnd.end(composerImpl)
        }
        ComposeScopeEnder.endScopes(composerImpl, false, false, true, false)
        composerImpl.endReplaceableGroup()

        val priceMarginDp = Dp(normalMargin)
        composerImpl.startReplaceableGroup(1157296644)
        val priceMarginChanged = composerImpl.changed(priceMarginDp)
        var priceConstraints = composerImpl.rememberedValue()
        // The price column caches its constraints the same way as the radio icon, keyed only on
        // normalMargin.
        if (priceMarginChanged || priceConstraints === empty) {
            priceConstraints = ConstrainPlanPrice(normalMargin)
            composerImpl.updateRememberedValue(priceConstraints)
        }
        composerImpl.endReplaceableGroup()
        val priceColumnModifier =
            ConstraintLayoutScope.constrainAs(emptyModifier, priceColumnRef, priceConstraints as (ConstrainScope) -> Unit)
        val endAlignment = Alignments.END
        composerImpl.startReplaceableGroup(-483455358)
        // End alignment keeps the price lines flush against the column's end edge.
        val priceColumnPolicy = ColumnLayout.measurePolicy(columnArrangement, endAlignment, composerImpl)
        composerImpl.startReplaceableGroup(-1323940314)
        val priceColumnKeyHash = composerImpl.compoundKeyHash
        val priceColumnLocals = composerImpl.currentCompositionLocalMap
        val priceColumnContent = LayoutKt.materializerOf(priceColumnModifier)
        if (!hasApplier) {
            ComposablesKt.invalidApplier()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        val priceColumnUpdate =
            ComposeNodeHelper.updateNode(nodeCompanion, composerImpl, priceColumnPolicy, composerImpl, priceColumnLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != priceColumnKeyHash) {
            ComposeNodeUpdater.applyKeyHash(priceColumnKeyHash, composerImpl, priceColumnKeyHash, priceColumnUpdate)
        }
        MaterializerKt.applyMaterializer(composerImpl, 0, priceColumnContent, composerImpl, 2058660585)
        // Each branch opens its own group key, so switching isAnnual replaces the content instead
        // of reusing the other branch's slots.
        if (isAnnual) {
            composerImpl.startReplaceableGroup(1250185856)
            // Annual plan: monthly equivalent of the annual amount, then the annual price
            TextComposable.text(
                StringUtils.concat(
                    onUiStateChanged.value.currency,
                    ResourceStrings.stringResource(
                        R.string.zm_subscription_monthly_price_501873,
                        arrayOf<Any?>(
                            StringFormatter.format(
                                arrayOf<Any?>(onUiStateChanged.value.annualAmount / 12),
                                1,
                                "%.2f",
                                "format(format, *args)"
                            )
                        ),
                        composerImpl
                    )
                ),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                composerImpl.consume(localTypography).body1, composerImpl, 0, 3120, 55294
            )
            // The second line shows the full annualPrice in the body2 style.
            TextComposable.text(
                ResourceStrings.stringResource(
                    R.string.zm_subscription_annual_price_501873,
                    arrayOf<Any?>(onUiStateChanged.value.annualPrice),
                    composerImpl
                ),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                composerImpl.consume(localTypography).body2, composerImpl, 0, 3120, 55294
            )
            composerImpl.endReplaceableGroup()
        } else {
            composerImpl.startReplaceableGroup(1250187154)
            // A non-annual row shows a single line built from monthlyPrice.
            TextComposable.text(
                ResourceStrings.stringResource(
                    R.string.zm_subscription_monthly_price_501873,
                    arrayOf<Any?>(onUiStateChanged.value.monthlyPrice),
                    composerImpl
                ),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                composerImpl.consume(localTypography).body1, composerImpl, 0, 3120, 55294
            )
            composerImpl.endReplaceableGroup()
        }
        ComposeConstraintEnd.end(composerImpl)

        // Only non-annual rows get a divider. Its constraints are cached on normalMargin like the
        // other children.
        if (!isAnnual) {
            val dividerColor = ResourceColors.colorResource(composerImpl, R.color.zm_v1_gray_400)
            val dividerThickness = 1f
            val dividerMarginDp = Dp(normalMargin)
            composerImpl.startReplaceableGroup(1157296644)
            val dividerMarginChanged = composerImpl.changed(dividerMarginDp)
            var dividerConstraints = composerImpl.rememberedValue()
            if (dividerMarginChanged || dividerConstraints === empty) {
                dividerConstraints = ConstrainPlanDivider(normalMargin)
                composerImpl.updateRememberedValue(dividerConstraints)
            }
            composerImpl.endReplaceableGroup()
            // The divider is drawn 1 unit thick in the gray resource color.
            DividerComposable.divider(
                ConstraintLayoutScope.constrainAs(emptyModifier, dividerRef, dividerConstraints as (ConstrainScope) -> Unit),
                dividerThickness,
                dividerColor,
                composerImpl,
                48,
                0
            )
        }
        // Notify the layout when the set of helpers changed during this pass
        if (scope.helpersHashCode != previousHelpersHashCode) {
            onHelpersChanged()
        }
    }
}
