/*
 * Builds a subscription detail screen by driving the Compose composer directly: an outer box holds
 * a header row and then an insets-padded box that contains a constraint layout. Every layout node
 * follows the same steps. A measure policy is built, the composer starts a node and either creates
 * it while inserting or reuses the existing one, the measure-policy setter runs again when the
 * compound key hash changes, and then the resolved modifier is applied. The constraint layout
 * keeps a measurer, a scope and a Boolean state in remembered slots. It hands them to
 * SubscriptionDetailScreenAConstraintContent together with the margins, the UI state and the click
 * callbacks.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.belrozo.videobox.billing

import C0.SemanticsModifiers
import G4.Dimens
import N.IconButtons
import N.LocalTypography
import N.Texts
import Q.ComposeRuntime
import Q.ComposerUpdater
import W0.ConstraintMeasurer
import W0.ConstraintScope
import Y.ComposableLambdas
import android.content.res.Configuration
import androidx.compose.foundation.BackgroundModifier
import androidx.compose.foundation.layout.PaddingModifiers
import androidx.compose.foundation.layout.SizeModifiers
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
import androidx.compose.ui.platform.LocalConfiguration
import androidx.core.view.WindowInsetsHelper
import b.BooleanStringHelper
import com.belrozo.videobox.view.sip.coverview.AccessibilityTextJoiner
import e2.StringResources
import i0.GraphicsShapes
import kotlin.jvm.internal.Lambda
import s8.ComposeHelpers
import us.zoom.proguard.BoxLayout
import us.zoom.proguard.ComposeNodeHelper
import us.zoom.proguard.ComposeNodeUpdater
import us.zoom.proguard.RowLayout
import us.zoom.videomeetings.R as ResourceIds
import v0.ComposeNodeFactory
import x0.ComposeNodeCompanion
import x0.ComposeUiHolder
import z.Arrangement
import z.ColumnHelper

/**
 * Holds every input of the screen body as a constructor field and exposes the body as a
 * two-argument lambda taking a Composer and an Int, which is why the Lambda arity is 2.
 * headerHeight sets both the header height and the title's end padding. dirty is used to derive
 * the back button's flags and is also passed to the constraint content. The margins,
 * onUiStateChanged, onCallApi, modifier and the monthly, annual and subscribe callbacks are not
 * read here and are only forwarded to that content.
 */
internal class SubscriptionDetailScreenALambda(
    private val headerHeight: Float,
    private val onBackPressed: () -> Unit,
    private val dirty: Int,
    private val bigMargin24dp: Float,
    private val bigMargin: Float,
    private val normalMargin: Float,
    private val onUiStateChanged: State<Any>,
    private val onCallApi: () -> Unit,
    private val modifier: Modifier,
    private val onMonthlyClicked: () -> Unit,
    private val onAnnualClicked: () -> Unit,
    private val onSubscribeClicked: () -> Unit
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * Emits the whole tree in a single pass, in this order: outer box, header row with back button
     * and title column, then the content box with the constraint layout.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Skipping is only considered when the masked change bits equal 2. For example, changed =
        // 2 gives 2 and 0xb = 2, so a skipping composer jumps to the group end; changed = 0 or 1
        // gives 0 or 1, so the body always runs.
        if ((changed and 0xb) == 2) {
            val skippingComposer = composer as Composer
            if (skippingComposer.skipping) {
                skippingComposer.skipToGroupEnd()
                return
            }
        }
        val composerImpl = composer as Composer
        composerImpl.startReplaceableGroup(-483455358)
        val emptyModifier = Modifier
        val arrangement = Arrangement.INSTANCE
        val top = Arrangement.top
        val alignments = Alignment.Companion
        // The outer container uses a box measure policy with top arrangement and flag 0; its
        // modifier is the plain Modifier, so it has no size or padding of its own.
        val linearLayout = BoxLayout.boxMeasurePolicy(alignments, top, composerImpl, 0, -1323940314)
        val compoundKeyHash = composerImpl.compoundKeyHash
        val currentCompositionLocalMap = composerImpl.currentCompositionLocalMap
        val companion = ComposeUiHolder.companion
        val nodeConstructor = ComposeNodeCompanion.nodeConstructor
        val materialize = ComposeNodeFactory.materialize(emptyModifier)
        // The applier type is checked once here, and the result is reused before each of the four
        // startNode calls; invalidApplier runs before a node is started if the check failed.
        val hasApplier = composerImpl.applier is Applier<*>
        if (!hasApplier) {
            ComposeRuntime.invalidApplier()
        }
        composerImpl.startNode()
        // While inserting, a new node is created from the companion's constructor; on
        // recomposition the node already in the slot table is reused instead.
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeConstructor)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = ComposeNodeHelper.nodeSetter(companion, composerImpl, linearLayout, composerImpl, currentCompositionLocalMap)
        // The setter runs on first insertion and afterwards only when the stored value differs
        // from the current compound key hash, so an unchanged hash at this position leaves the
        // node untouched.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash) {
            ComposeNodeUpdater.updateNode(compoundKeyHash, composerImpl, compoundKeyHash, setMeasurePolicy)
        }
        // The modifier resolved by materialize is applied here, after the measure policy has been
        // set on the node.
        BooleanStringHelper.invokeNode(composerImpl, 0, materialize, composerImpl, 2058660585)

        // Header row: back button and title on a gray background
        val background = BackgroundModifier.background(
            SizeModifiers.fillMaxWidth(SizeModifiers.height(emptyModifier, headerHeight), 1.0f),
            ComposeHelpers.colorResource(composerImpl, ResourceIds.color.zm_v1_gray_F500),
            GraphicsShapes.rectangle
        )
        val centerVertically = Alignment.CenterVertically
        composerImpl.startReplaceableGroup(693286680)
        // The header row centers its children vertically and passes flag 48 to rowMeasurePolicy;
        // its modifier is the gray full-width background of height headerHeight built just above.
        val linearLayout2 = RowLayout.rowMeasurePolicy(arrangement, centerVertically, composerImpl, 48, -1323940314)
        val compoundKeyHash2 = composerImpl.compoundKeyHash
        val currentCompositionLocalMap2 = composerImpl.currentCompositionLocalMap
        val materialize2 = ComposeNodeFactory.materialize(background)
        if (!hasApplier) {
            ComposeRuntime.invalidApplier()
        }
        composerImpl.startNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeConstructor)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy2 = ComposeNodeHelper.nodeSetter(companion, composerImpl, linearLayout2, composerImpl, currentCompositionLocalMap2)
        if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash2) {
            ComposeNodeUpdater.updateNode(compoundKeyHash2, composerImpl, compoundKeyHash2, setMeasurePolicy2)
        }
        BooleanStringHelper.invokeNode(composerImpl, 0, materialize2, composerImpl, 2058660585)
        // The back button flags keep only three bits of dirty. For example, dirty = 0x40000 gives
        // shr 15 = 0x8, and 0xe = 0x8, or 0x30000 = 0x30008. Only dirty bits 16 to 18 can change
        // the result.
        IconButtons.iconButton(
            onBackPressed, null, false, null, null, ComposableSingletonsSubscriptionDetailScreenAKt.backIcon, composerImpl,
            ((dirty shr 15) and 0xe) or 0x30000, 30
        )
        val center = Arrangement.center
        val centerHorizontally = Alignment.CenterHorizontally
        val fillWidth = SizeModifiers.fillMaxWidth(emptyModifier, 1.0f)
        val noPadding = 0f
        // The title is kept clear of the back button by an end padding of the header height
        val titlePadding = PaddingModifiers.padding(fillWidth, noPadding, noPadding, headerHeight, 0.0f, 8)
        composerImpl.startReplaceableGroup(-483455358)
        // The title column centers vertically and horizontally, so the title sits in the middle of
        // the width left after the end padding.
        val linearLayout3 = ColumnHelper.columnMeasurePolicy(center, centerHorizontally, composerImpl)
        composerImpl.startReplaceableGroup(-1323940314)
        val compoundKeyHash3 = composerImpl.compoundKeyHash
        val currentCompositionLocalMap3 = composerImpl.currentCompositionLocalMap
        val materialize3 = ComposeNodeFactory.materialize(titlePadding)
        if (!hasApplier) {
            ComposeRuntime.invalidApplier()
        }
        composerImpl.startNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeConstructor)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy3 = ComposeNodeHelper.nodeSetter(companion, composerImpl, linearLayout3, composerImpl, currentCompositionLocalMap3)
        if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash3) {
            ComposeNodeUpdater.updateNode(compoundKeyHash3, composerImpl, compoundKeyHash3, setMeasurePolicy3)
        }
        BooleanStringHelper.invokeNode(composerImpl, 0, materialize3, composerImpl, 2058660585)
        val title = StringResources.stringResource(composerImpl, ResourceIds.string.zm_subscription_title_378649)
        // titleMedium from the current typography is the base style; the explicit white color and
        // 18 sp passed to Texts.text take the place of that style's color and size.
        val titleStyle = (composerImpl.consume(LocalTypography.local) as Typography).titleMedium
        val fontSize = Dimens.sp(18)
        Texts.text(
            title, null, ComposeHelpers.colorResource(composerImpl, ResourceIds.color.zm_v1_white), fontSize, null, null, null, 0L,
            null, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 3072, 0, 65522
        )
        AccessibilityTextJoiner.endRestartGroup(composerImpl, false, true, false, false)
        AccessibilityTextJoiner.endRestartGroup(composerImpl, false, true, false, false)

        // Content below the header, padded by the window insets
        val insetsPadding = WindowInsetsHelper.insetsPadding(emptyModifier, WindowInsetsHelper.rememberInsets(composerImpl))
        composerImpl.startReplaceableGroup(-483455358)
        val linearLayout4 = BoxLayout.boxMeasurePolicy(alignments, top, composerImpl, 0, -1323940314)
        val compoundKeyHash4 = composerImpl.compoundKeyHash
        val currentCompositionLocalMap4 = composerImpl.currentCompositionLocalMap
        val materialize4 = ComposeNodeFactory.materialize(insetsPadding)
        if (!hasApplier) {
            ComposeRuntime.invalidApplier()
        }
        composerImpl.startNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeConstructor)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy4 = ComposeNodeHelper.nodeSetter(companion, composerImpl, linearLayout4, composerImpl, currentCompositionLocalMap4)
        if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash4) {
            ComposeNodeUpdater.updateNode(compoundKeyHash4, composerImpl, compoundKeyHash4, setMeasurePolicy4)
        }
        AccessibilityTextJoiner.invokeContent(0, materialize4, ComposerUpdater(composerImpl), composerImpl, 2058660585)
        // The screen height in dp is read from the current Configuration and only forwarded to the
        // constraint content, next to the fixed 780 height.
        val screenHeightDp = (composerImpl.consume(LocalConfiguration) as Configuration).screenHeightDp
        // The constraint area is always full width and 780 tall, whatever the screen height; the
        // same 780f is passed to the content later, so both values must be changed together.
        val constraintModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(emptyModifier, 1.0f), 780f)
        composerImpl.startReplaceableGroup(-270267587)
        composerImpl.startReplaceableGroup(-3687241)
        // On first composition rememberedValue returns Composer.Empty, so the measurer, scope
        // and state are each created once and then kept across recompositions. These three slots
        // are read by position, so their order must not change.
        var rememberedMeasurer = composerImpl.rememberedValue()
        val empty = Composer.Empty
        if (rememberedMeasurer === empty) {
            rememberedMeasurer = ConstraintMeasurer()
            composerImpl.updateRememberedValue(rememberedMeasurer)
        }
        composerImpl.endReplaceableGroup()
        val measurer = rememberedMeasurer as ConstraintMeasurer
        composerImpl.startReplaceableGroup(-3687241)
        var rememberedScope = composerImpl.rememberedValue()
        if (rememberedScope === empty) {
            rememberedScope = ConstraintScope()
            composerImpl.updateRememberedValue(rememberedScope)
        }
        composerImpl.endReplaceableGroup()
        val scope = rememberedScope as ConstraintScope
        composerImpl.startReplaceableGroup(-3687241)
        var rememberedState = composerImpl.rememberedValue()
        if (rememberedState === empty) {
            // The flag starts as false; structural equality means that writing an equal value does
            // not count as a state change.
            rememberedState = mutableStateOf(false, structuralEqualityPolicy())
            composerImpl.updateRememberedValue(rememberedState)
        }
        composerImpl.endReplaceableGroup()
        @Suppress("UNCHECKED_CAST")
        val measurePolicyPair = ComposeHelpers.rememberConstraintMeasurePolicy(
            scope, rememberedState as MutableState<Boolean>, measurer, composerImpl
        )
        val measurePolicy = measurePolicyPair.first as MeasurePolicy
        @Suppress("UNCHECKED_CAST")
        val onHelpersChanged = measurePolicyPair.second as () -> Unit
        // The constraint node combines three parts: a semantics modifier built from the shared
        // measurer, a content lambda keyed through composableLambda, and the remembered measure
        // policy. The content receives the same scope and measurer-backed policy, so measuring and
        // placement see the same constraint state.
        ComposeNodeFactory.layout(
            SemanticsModifiers.semantics(constraintModifier, false, SubscriptionDetailScreenAConstraintSemantics(measurer)),
            ComposableLambdas.composableLambda(
                composerImpl, -819894182,
                SubscriptionDetailScreenAConstraintContent(
                    scope, 6, onHelpersChanged, bigMargin24dp, bigMargin, normalMargin, onUiStateChanged, screenHeightDp, 780f,
                    onCallApi, dirty, modifier, onMonthlyClicked, onAnnualClicked, onSubscribeClicked
                )
            ),
            measurePolicy, composerImpl, 48
        )
        // These closing calls follow the constraint layout inside the content box, mirroring the
        // pair that follows the title text in the header.
        AccessibilityTextJoiner.endRestartGroup(composerImpl, false, false, true, false)
        AccessibilityTextJoiner.endRestartGroup(composerImpl, false, false, true, false)
        // This last replaceable group is closed after all nested nodes have been emitted, so any
        // new child must be added above it.
        composerImpl.endReplaceableGroup()
    }
}
