/*
 * Composes the plan selection content from a subscription state: a title column, an annual option
 * and a monthly option, each a column holding its own nested constraint layout, and a subscribe
 * button. Constraint and semantics lambdas, measurers, scopes and remeasure flags are cached in
 * the Composer's remembered-value slots, and each is rebuilt only when one of its keys changes or
 * its slot still holds Composer.Empty. Start, end and changed calls must run in the same order on
 * every pass, because the Composer matches slots and groups by position. The value of scope.b is
 * read before the body and again after it, and onHelpersChanged runs only if it moved.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.belrozo.videobox.billing

import N.c
import N.j
import N.t_3
import N.H0_2
import N.P0_2
import N.R3_2
import N.U3_2
import N.r0_2
import Q.*
import T7.e_2
import W0.o_2
import W0.t_2
import Y.f_2
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp
import androidx.core.view.e0_2
import com.belrozo.videobox.view.sip.coverview.ComposeGroupHelper
import kotlin.jvm.internal.Lambda
import us.zoom.proguard.BoxLayout
import us.zoom.proguard.ComposeNodeHelper
import us.zoom.proguard.ComposeNodeUpdater
import us.zoom.proguard.SubscriptionUiState
import us.zoom.videomeetings.R
import v0.X_2
import x0.i
import x0.j
import z.k_2
import z.u_2

/**
 * Content of the plan selection ConstraintLayout: title, annual and monthly options and the subscribe button.
 */
class SelectPlansConstraintLayout2(
    val scope: o_2,
    val changed: Int,
    val onHelpersChanged: T7.a_2,
    val onUiStateChanged: State<*>,
    val stateSelected: String,
    val stateNotSelected: String,
    val onAnnualClicked: T7.a_2,
    val onMonthlyClicked: T7.a_2,
    val onSubscribeClicked: T7.a_2,
    val dirty: Int
) : Lambda<Any?>(2), e_2 {

    /**
     * The first argument must be a Composer and the second a Number, or the casts throw
     * ClassCastException. The result is always G7.m_2.a.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        invoke(p1 as Composer, (p2 as Number).toInt())
        return G7.m_2.a
    }

    /**
     * Apart from the skip path below, the body runs to the end, so every group it opens is closed
     * before the final check on scope.b.
     */
    fun invoke(composer: Composer, changedFlags: Int) {
        // This test passes only when bits 0, 1 and 3 of changedFlags are exactly 0b0010. For
        // example, flags 2 or 6 pass, while 3 or 10 fail. Only then can the body be skipped, and
        // only if skipping is also true.
        if ((changedFlags and 0xb) xor 2 == 0) {
            val skippingComposer = composer as Composer
            // Taking the skip path leaves the content emitted on the previous pass in place
            // without re-running any of the code below.
            if (skippingComposer.skipping) {
                skippingComposer.skipToGroupEnd()
                return
            }
        }
        // Read before scope.d() and everything else so that the check at the end compares the
        // value from before and after the whole body.
        val helpersHashCode = scope.b
        scope.d()
        val refs = scope.c().B as o_2
        // The four ids are taken in this order and used by position: id7 tags the title, id8 the
        // annual option, barrierStart the monthly option and barrierEnd the button, whatever their
        // names suggest.
        val id7 = refs.b()
        val id8 = refs.b()
        val barrierStart = refs.b()
        val barrierEnd = refs.b()
        // Each dimension is read once and reused both as a size and, wrapped in Dp, as a remember
        // key, so a changed resource value rebuilds every cached constraint lambda that depends on
        // it.
        val space4dp = H7.m_2.r(composer, R.dimen.zm_margin_small)
        val space8dp = H7.m_2.r(composer, R.dimen.zm_margin_normal)
        val space32dp = H7.m_2.r(composer, R.dimen.zm_margin_32dp)
        val buttonHeight = H7.m_2.r(composer, R.dimen.zm_item_height_normal)
        // Reading the State value during composition subscribes this lambda to it, so a new
        // SubscriptionUiState recomposes it; each cast throws ClassCastException if the value is
        // of another type.
        val percent = BillingDiscountUtils.discountPercent(
            (onUiStateChanged.value as SubscriptionUiState).annualPrice(),
            (onUiStateChanged.value as SubscriptionUiState).monthlyPrice()
        )
        // The same percent is also formatted into the title string further down.
        val formatArgs = arrayOf<Any?>(percent)
        val discountText = V0.a_2.l(
            e2.a_2.T(R.string.zm_subscription_btn_pro_discount_287238, formatArgs, composer), "%"
        )
        // This one flag decides which option gets the border, which gets a click handler, which
        // colour the button uses, and is passed to the button call and its content lambda.
        val annualSelected = (onUiStateChanged.value as SubscriptionUiState).isAnnualSelected()
        val annualText = e2.a_2.U(composer, R.string.zm_subscription_annual_501873)
        val monthlyText = e2.a_2.U(composer, R.string.zm_subscription_monthly_501873)
        // The empty Modifier companion is the starting chain for every child modifier built below.
        val modifier = Modifier

        // Title
        val titleMarginKey = Dp(space8dp)
        val composerImpl = composer as Composer
        composerImpl.startReplaceableGroup(511388516)
        // The non-short-circuit or makes both changed calls run on every pass; with || a true
        // first result would skip the second call and shift the slots that follow.
        val titleChanged = composerImpl.changed(id8) or composerImpl.changed(titleMarginKey)
        // On the first pass this returns Composer.Empty, so the lambda is built then and rebuilt
        // only when id8 or the margin changes; otherwise o_2.a receives the same cached object.
        var titleConstraints = composerImpl.rememberedValue()
        val empty = Composer.Empty
        if (titleChanged || titleConstraints === empty) {
            titleConstraints = `SubscriptionBillingPeriodKt$SelectPlans$1$1$1$1$1`(id8, space8dp)
            composerImpl.updateRememberedValue(titleConstraints)
        }
        composerImpl.endReplaceableGroup()
        // The title is tagged with id7, while its constraint lambda is keyed on id8, the id that
        // tags the annual option.
        val titleModifier = o_2.a(modifier, id7, titleConstraints as T7.c_2)
        val verticalArrangement = k_2.f
        val alignmentCompanion = Alignment.Companion
        val horizontalAlignment = Alignment.CenterHorizontally
        // Neither of these two groups is ended before the ComposeGroupHelper.endGroups call after
        // the title text, so they stay open while the column node and its text are emitted.
        composerImpl.startReplaceableGroup(-483455358)
        val columnPolicy = u_2.a(verticalArrangement, horizontalAlignment, composerImpl)
        composerImpl.startReplaceableGroup(-1323940314)
        val columnKeyHash = composerImpl.compoundKeyHash
        val columnLocals = composerImpl.currentCompositionLocalMap
        val nodeCompanion = j.k3
        val nodeFactory = i.b
        val columnContent = X_2.j(titleModifier)
        // This is checked once and reused for all three columns. When it is false, Q.r_2.H() throws
        // (invalid applier).
        val hasApplier = composerImpl.applier is Applier<*>
        if (!hasApplier) {
            Q.r_2.H()
            throw NullPointerException()
        }
        // When inserting, a new node is made from nodeFactory; otherwise the node already at this
        // position is reused, which only lines up if the same node sequence is emitted on each
        // pass.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        // The value returned here is only handed on to setCompositeKeyHash below.
        val setColumnKeyHash = ComposeNodeHelper.updateNode(nodeCompanion, composerImpl, columnPolicy, composerImpl, columnLocals)
        // The key hash is written when inserting or when the value read back differs from
        // columnKeyHash.
        if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
            ComposeNodeUpdater.setCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setColumnKeyHash)
        }
        b.b_2.x(composerImpl, 0, columnContent, composerImpl, 2058660585)
        // The title's style is titleMedium from the Typography read through U3_2.a; the cast
        // throws if that local holds another type.
        R3_2.b(
            e2.a_2.T(R.string.zm_subscription_period_title_738041, arrayOf<Any?>(percent), composerImpl), null, 0L, 0L, null, null,
            null, 0L, null, null, 0L, 2, false, 1, 0, null, (composerImpl.consume(U3_2.a) as Typography).titleMedium, composerImpl, 0, 3120, 55294
        )
        ComposeGroupHelper.endGroups(composerImpl, false, true, false, false)

        // Annual plan option
        composerImpl.startReplaceableGroup(1618982084)
        // The annual and monthly semantics lambdas are keyed on the same three values and both
        // receive annualSelected unchanged, not negated.
        val annualSemanticsChanged =
            composerImpl.changed(annualSelected) or composerImpl.changed(stateSelected) or composerImpl.changed(stateNotSelected)
        var annualSemantics = composerImpl.rememberedValue()
        if (annualSemanticsChanged || annualSemantics === empty) {
            annualSemantics = `SubscriptionBillingPeriodKt$SelectPlans$1$1$1$annualModifier$1$1`(
                annualSelected, stateSelected, stateNotSelected
            )
            composerImpl.updateRememberedValue(annualSemantics)
        }
        composerImpl.endReplaceableGroup()
        val annualSemanticsModifier = C0.l_2.b(modifier, true, annualSemantics as T7.c_2)
        val annualModifier: Modifier
        // In this branch onAnnualClicked is never attached, so the annual option takes clicks only
        // while it is not selected; its constraints here are keyed on id7, barrierStart and the
        // margin.
        if (annualSelected) {
            val marginKey = Dp(space8dp)
            composerImpl.startReplaceableGroup(1618982084)
            val refsChanged = composerImpl.changed(id7) or composerImpl.changed(barrierStart)
            // The changed calls run in the order id7, barrierStart, margin; keeping that order on
            // every pass keeps each comparison on its own slot.
            val constraintsChanged = composerImpl.changed(marginKey) or refsChanged
            var constraints = composerImpl.rememberedValue()
            if (constraintsChanged || constraints === empty) {
                constraints = `SubscriptionBillingPeriodKt$SelectPlans$1$1$1$3$1`(id7, barrierStart, space8dp)
                composerImpl.updateRememberedValue(constraints)
            }
            composerImpl.endReplaceableGroup()
            val constrained = o_2.a(annualSemanticsModifier, id8, constraints as T7.c_2)
            val colorsLocal = H0_2.a
            // Selected: background plus border
            annualModifier = e0_2.i(
                androidx.compose.foundation.a_2.b(constrained, (composerImpl.consume(colorsLocal) as ColorScheme).t_3, G.e_2.b(space4dp)), 1,
                (composerImpl.consume(colorsLocal) as ColorScheme).c, G.e_2.b(space4dp)
            )
        } else {
            // Unlike the selected branch, this lambda depends only on barrierStart and the margin,
            // so it ignores the title's id7.
            val marginKey = Dp(space8dp)
            composerImpl.startReplaceableGroup(511388516)
            val refChanged = composerImpl.changed(barrierStart)
            val constraintsChanged = composerImpl.changed(marginKey) or refChanged
            var constraints = composerImpl.rememberedValue()
            if (constraintsChanged || constraints === empty) {
                constraints = `SubscriptionBillingPeriodKt$SelectPlans$1$1$1$4$1`(barrierStart, space8dp)
                composerImpl.updateRememberedValue(constraints)
            }
            composerImpl.endReplaceableGroup()
            // Not selected: background and clickable
            annualModifier = androidx.compose.foundation.a_2.e(
                androidx.compose.foundation.a_2.b(
                    o_2.a(annualSemanticsModifier, id8, constraints as T7.c_2),
                    (composerImpl.consume(H0_2.a) as ColorScheme).t_3, G.e_2.b(space4dp)
                ), onAnnualClicked
            )
        }
        composerImpl.startReplaceableGroup(-483455358)
        val itemArrangement = k_2.d
        val annualColumnPolicy = BoxLayout.columnMeasurePolicy(alignmentCompanion, itemArrangement, composerImpl, 0, -1323940314)
        val annualKeyHash = composerImpl.compoundKeyHash
        val annualLocals = composerImpl.currentCompositionLocalMap
        val annualColumnContent = X_2.j(annualModifier)
        // hasApplier was computed once above; the check is repeated before each node so that no
        // node is started without an applier.
        if (!hasApplier) {
            Q.r_2.H()
            throw NullPointerException()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        val setAnnualKeyHash = ComposeNodeHelper.updateNode(nodeCompanion, composerImpl, annualColumnPolicy, composerImpl, annualLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != annualKeyHash) {
            ComposeNodeUpdater.setCompositeKeyHash(annualKeyHash, composerImpl, annualKeyHash, setAnnualKeyHash)
        }
        b.b_2.x(composerImpl, 0, annualColumnContent, composerImpl, 2058660585)
        // This chain starts from the empty Modifier, not from annualModifier, so background,
        // border and click handling stay on the enclosing column and not on the inner layout.
        val annualLayoutModifier = androidx.compose.foundation.layout.d_2.d(
            androidx.compose.foundation.layout.d_2.c(modifier, 1.0f),
            H7.m_2.r(composerImpl, R.dimen.zm_margin_64dp)
        )
        composerImpl.startReplaceableGroup(-270267587)
        composerImpl.startReplaceableGroup(-3687241)
        // The remember slots for the measurer, scope and remeasure flag have no keys, so each is
        // created once at this position and then kept for as long as this part of the composition
        // stays.
        var rememberedAnnualMeasurer = composerImpl.rememberedValue()
        if (rememberedAnnualMeasurer === empty) {
            rememberedAnnualMeasurer = t_2()
            composerImpl.updateRememberedValue(rememberedAnnualMeasurer)
        }
        composerImpl.endReplaceableGroup()
        val annualMeasurer = rememberedAnnualMeasurer as t_2
        composerImpl.startReplaceableGroup(-3687241)
        var rememberedAnnualScope = composerImpl.rememberedValue()
        if (rememberedAnnualScope === empty) {
            rememberedAnnualScope = o_2()
            composerImpl.updateRememberedValue(rememberedAnnualScope)
        }
        composerImpl.endReplaceableGroup()
        val annualScope = rememberedAnnualScope as o_2
        composerImpl.startReplaceableGroup(-3687241)
        var annualRemeasure = composerImpl.rememberedValue()
        // The policy is built on every pass but used only when the flag is first created.
        val mutationPolicy = structuralEqualityPolicy<Any?>()
        if (annualRemeasure === empty) {
            annualRemeasure = mutableStateOf(false, mutationPolicy)
            composerImpl.updateRememberedValue(annualRemeasure)
        }
        composerImpl.endReplaceableGroup()
        // The result's p must be a MeasurePolicy and its B a T7.a_2; any other type in either
        // field makes the casts below throw ClassCastException.
        val annualMeasure = s8.a_2.Q(annualScope, annualRemeasure as MutableState<*>, annualMeasurer, composerImpl)
        val annualMeasurePolicy = annualMeasure.p as MeasurePolicy
        val annualHelpersChanged = annualMeasure.B as T7.a_2
        // A new SelectPlansConstraintLayout1 wrapping annualMeasurer is made on every pass, unlike
        // the remembered lambdas above.
        val annualConstraintModifier = C0.l_2.b(annualLayoutModifier, false, SelectPlansConstraintLayout1(annualMeasurer))
        // The annual content gets space4dp and discountText in addition to what the monthly
        // content receives; the monthly one gets neither.
        val annualContent =
            `SubscriptionBillingPeriodKt$SelectPlans$1$1$invoke$lambda$21$lambda$11$$inlined$ConstraintLayout$2`(
                annualScope, 0, annualHelpersChanged, annualSelected, space8dp, onUiStateChanged, annualText, space4dp, discountText
            )
        X_2.a(annualConstraintModifier, f_2.b(composerImpl, -819894182, annualContent), annualMeasurePolicy, composerImpl, 48)
        ComposeGroupHelper.endGroups(composerImpl, false, false, true, false)
        composerImpl.endReplaceableGroup()

        // Monthly plan option
        composerImpl.startReplaceableGroup(1618982084)
        // Same keys and arguments as the annual semantics, but a separate remember slot, so each
        // option caches its own lambda.
        val monthlySemanticsChanged =
            composerImpl.changed(annualSelected) or composerImpl.changed(stateSelected) or composerImpl.changed(stateNotSelected)
        var monthlySemantics = composerImpl.rememberedValue()
        if (monthlySemanticsChanged || monthlySemantics === empty) {
            monthlySemantics = `SubscriptionBillingPeriodKt$SelectPlans$1$1$1$monthlyModifier$1$1`(
                annualSelected, stateSelected, stateNotSelected
            )
            composerImpl.updateRememberedValue(monthlySemantics)
        }
        composerImpl.endReplaceableGroup()
        val monthlySemanticsModifier = C0.l_2.b(modifier, true, monthlySemantics as T7.c_2)
        val monthlyModifier: Modifier
        // The monthly option counts as selected when annualSelected is false; in both branches it
        // is tagged barrierStart and its constraints are keyed on id8, the margin and barrierEnd.
        if (!annualSelected) {
            val marginKey = Dp(space8dp)
            composerImpl.startReplaceableGroup(1618982084)
            val refChanged = composerImpl.changed(id8)
            val constraintsChanged = composerImpl.changed(marginKey) or refChanged or composerImpl.changed(barrierEnd)
            var constraints = composerImpl.rememberedValue()
            if (constraintsChanged || constraints === empty) {
                constraints = `SubscriptionBillingPeriodKt$SelectPlans$1$1$1$6$1`(id8, space8dp, barrierEnd)
                composerImpl.updateRememberedValue(constraints)
            }
            composerImpl.endReplaceableGroup()
            val constrained = o_2.a(monthlySemanticsModifier, barrierStart, constraints as T7.c_2)
            val colorsLocal = H0_2.a
            // Selected: background plus border
            monthlyModifier = e0_2.i(
                androidx.compose.foundation.a_2.b(constrained, (composerImpl.consume(colorsLocal) as ColorScheme).t_3, G.e_2.b(space4dp)), 1,
                (composerImpl.consume(colorsLocal) as ColorScheme).c, G.e_2.b(space4dp)
            )
        } else {
            // Only in this branch is onMonthlyClicked attached, so the monthly option takes clicks
            // only while annual is selected.
            val marginKey = Dp(space8dp)
            composerImpl.startReplaceableGroup(1618982084)
            val refChanged = composerImpl.changed(id8)
            val constraintsChanged = composerImpl.changed(marginKey) or refChanged or composerImpl.changed(barrierEnd)
            var constraints = composerImpl.rememberedValue()
            if (constraintsChanged || constraints === empty) {
                constraints = `SubscriptionBillingPeriodKt$SelectPlans$1$1$1$7$1`(id8, space8dp, barrierEnd)
                composerImpl.updateRememberedValue(constraints)
            }
            composerImpl.endReplaceableGroup()
            // Not selected: background and clickable
            monthlyModifier = androidx.compose.foundation.a_2.e(
                androidx.compose.foundation.a_2.b(
                    o_2.a(monthlySemanticsModifier, barrierStart, constraints as T7.c_2),
                    (composerImpl.consume(H0_2.a) as ColorScheme).t_3, G.e_2.b(space4dp)
                ), onMonthlyClicked
            )
        }
        composerImpl.startReplaceableGroup(-483455358)
        val monthlyColumnPolicy = BoxLayout.columnMeasurePolicy(alignmentCompanion, itemArrangement, composerImpl, 0, -1323940314)
        val monthlyKeyHash = composerImpl.compoundKeyHash
        val monthlyLocals = composerImpl.currentCompositionLocalMap
        val monthlyColumnContent = X_2.j(monthlyModifier)
        if (!hasApplier) {
            Q.r_2.H()
            throw NullPointerException()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        val setMonthlyKeyHash = ComposeNodeHelper.updateNode(nodeCompanion, composerImpl, monthlyColumnPolicy, composerImpl, monthlyLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != monthlyKeyHash) {
            ComposeNodeUpdater.setCompositeKeyHash(monthlyKeyHash, composerImpl, monthlyKeyHash, setMonthlyKeyHash)
        }
        b.b_2.x(composerImpl, 0, monthlyColumnContent, composerImpl, 2058660585)
        // As for the annual option, the inner layout modifier starts from the empty Modifier, so
        // the styling stays on the monthly column.
        val monthlyLayoutModifier = androidx.compose.foundation.layout.d_2.d(
            androidx.compose.foundation.layout.d_2.c(modifier, 1.0f),
            H7.m_2.r(composerImpl, R.dimen.zm_margin_64dp)
        )
        composerImpl.startReplaceableGroup(-270267587)
        composerImpl.startReplaceableGroup(-3687241)
        var rememberedMonthlyMeasurer = composerImpl.rememberedValue()
        if (rememberedMonthlyMeasurer === empty) {
            rememberedMonthlyMeasurer = t_2()
            composerImpl.updateRememberedValue(rememberedMonthlyMeasurer)
        }
        composerImpl.endReplaceableGroup()
        val monthlyMeasurer = rememberedMonthlyMeasurer as t_2
        composerImpl.startReplaceableGroup(-3687241)
        var rememberedMonthlyScope = composerImpl.rememberedValue()
        if (rememberedMonthlyScope === empty) {
            rememberedMonthlyScope = o_2()
            composerImpl.updateRememberedValue(rememberedMonthlyScope)
        }
        composerImpl.endReplaceableGroup()
        val monthlyScope = rememberedMonthlyScope as o_2
        composerImpl.startReplaceableGroup(-3687241)
        var monthlyRemeasure = composerImpl.rememberedValue()
        if (monthlyRemeasure === empty) {
            monthlyRemeasure = mutableStateOf(false, mutationPolicy)
            composerImpl.updateRememberedValue(monthlyRemeasure)
        }
        composerImpl.endReplaceableGroup()
        val monthlyMeasure = s8.a_2.Q(monthlyScope, monthlyRemeasure as MutableState<*>, monthlyMeasurer, composerImpl)
        val monthlyMeasurePolicy = monthlyMeasure.p as MeasurePolicy
        val monthlyHelpersChanged = monthlyMeasure.B as T7.a_2
        // The semantics wrapper here is a fresh ConstraintLayout$1 lambda around monthlyMeasurer
        // on each pass, in the same position where the annual option uses
        // SelectPlansConstraintLayout1.
        X_2.a(
            C0.l_2.b(
                monthlyLayoutModifier, false,
                `SubscriptionBillingPeriodKt$SelectPlans$1$1$invoke$lambda$21$lambda$19$$inlined$ConstraintLayout$1`(monthlyMeasurer)
            ),
            f_2.b(
                composerImpl, -819894182,
                `SubscriptionBillingPeriodKt$SelectPlans$1$1$invoke$lambda$21$lambda$19$$inlined$ConstraintLayout$2`(
                    monthlyScope, 0, monthlyHelpersChanged, annualSelected, space8dp, monthlyText, onUiStateChanged
                )
            ), monthlyMeasurePolicy, composerImpl, 48
        )
        ComposeGroupHelper.endGroups(composerImpl, false, false, true, false)
        composerImpl.endReplaceableGroup()

        // Subscribe button
        val buttonKeys = arrayOf<Any?>(Dp(space8dp), barrierStart, Dp(space32dp), Dp(buttonHeight))
        composerImpl.startReplaceableGroup(-568225417)
        var buttonKeysChanged = false
        // Every key is checked even after one has reported a change, since or does not
        // short-circuit and each changed call must take its own slot; for example, if only
        // buttonHeight changed, the first three return false, the fourth true, and the lambda is
        // rebuilt.
        for (index in 0 until 4) {
            buttonKeysChanged = buttonKeysChanged or composerImpl.changed(buttonKeys[index])
        }
        var buttonConstraints = composerImpl.rememberedValue()
        if (buttonKeysChanged || buttonConstraints === empty) {
            buttonConstraints = `SubscriptionBillingPeriodKt$SelectPlans$1$1$1$9$1`(space8dp, barrierStart, space32dp, buttonHeight)
            composerImpl.updateRememberedValue(buttonConstraints)
        }
        composerImpl.endReplaceableGroup()
        // The button is tagged barrierEnd while its constraint lambda takes barrierStart, the id
        // of the monthly option.
        val buttonModifier = o_2.a(modifier, barrierEnd, buttonConstraints as T7.c_2)
        val buttonColors: ButtonColors
        // The branches use different group keys, so the slots used inside r0_2.a are kept apart
        // for each branch; the colour comes from ColorScheme.c when annual is selected and from
        // ColorScheme.j otherwise.
        if (annualSelected) {
            composerImpl.startReplaceableGroup(-1800193164)
            buttonColors = r0_2.a((composerImpl.consume(H0_2.a) as ColorScheme).c, 0L, 0L, 0L, composerImpl, 14)
            composerImpl.endReplaceableGroup()
        } else {
            composerImpl.startReplaceableGroup(-1800193067)
            buttonColors = r0_2.a((composerImpl.consume(H0_2.a) as ColorScheme).j, 0L, 0L, 0L, composerImpl, 14)
            composerImpl.endReplaceableGroup()
        }
        val buttonShape = G.e_2.b(space8dp)
        // The flags move bits 1 to 3 of dirty shifted right by 9, which are bits 10 to 12 of
        // dirty, into place and set 0x30000000; for example dirty 0x600 gives 3 after the shift, 2
        // after the mask and 0x30000002 in total.
        P0_2.o(
            onSubscribeClicked, buttonModifier, annualSelected, buttonShape, buttonColors, null, null, null, null,
            f_2.b(composerImpl, -1638341574, `SubscriptionBillingPeriodKt$SelectPlans$1$1$1$10`(annualSelected)), composerImpl,
            ((dirty shr 9) and 0xe) or 0x30000000, 480
        )
        // onHelpersChanged runs only if scope.b differs from the value read at the start, for
        // example 3 before the body and 4 after it; an unchanged value leaves it uncalled.
        if (scope.b != helpersHashCode) {
            onHelpersChanged.invoke()
        }
    }
}
