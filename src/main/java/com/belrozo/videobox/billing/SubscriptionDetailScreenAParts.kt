/*
 * Supplies parts of plan screen A's constraint layout in compiled calling form, each taking a
 * Composer and change flags by hand. The header icon is a ready-made content lambda, and the
 * semantics class forwards the layout's measurer. The content class draws the subscription body
 * inside the constraint scope. On each draw it resets the scope's helpers, composes the body, and
 * then compares the helpers' hash code with the value held before, so any change in constraints
 * calls onHelpersChanged and the layout is measured again.
 */
package com.belrozo.videobox.billing

import W0.ConstraintMeasurer
import W0.ConstraintScope
import Y.withComposer
import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.Dimension
import us.zoom.proguard.SubscriptionUiState

/** Plan screen A's header icon, as the compiled content its IconButton takes. */
object ComposableSingletonsSubscriptionDetailScreenAKt {
    /**
     * Runs the Icon call with the composer handed in by the caller as the current one; the change
     * flags passed in are not read.
     */
    @JvmField
    val backIcon: Function2<Composer, Int, Unit> = { composer, _ ->
        withComposer(composer) { Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null) }
    }
}

/** Hands plan screen A's constraint measurer to the layout's semantics as its design-info source. */
internal class SubscriptionDetailScreenAConstraintSemantics(private val measurer: ConstraintMeasurer) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        W0.v_2.a(semantics, measurer)
    }
}

/**
 * Plan screen A's constraint area under the header: the subscription body (loading, error or the
 * plans) inset by normalMargin at the sides and bigMargin24dp above and below. When building it
 * changes the scope's helpers, onHelpersChanged asks the layout to measure again.
 */
internal class SubscriptionDetailScreenAConstraintContent(
    private val scope: ConstraintScope,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val bigMargin24dp: Float,
    private val bigMargin: Float,
    private val normalMargin: Float,
    private val onUiStateChanged: State<Any>,
    private val screenHeightDp: Int,
    private val uiScreenHeight: Float,
    private val onCallApi: () -> Unit,
    private val dirty: Int,
    private val modifier: Modifier,
    private val onMonthlyClicked: () -> Unit,
    private val onAnnualClicked: () -> Unit,
    private val onSubscribeClicked: () -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Skips when the masked flags equal 2 and the composer allows skipping, which keeps the
        // earlier output; for example, flags 6 masked with 0xb give 2 and skip, while flags 3 give
        // 3 and draw.
        if ((changedFlags and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val helpers = constraints.ConstraintLayoutScope(scope.scope)
        // The hash is read before reset so the comparison below sets what this draw built against
        // what the last draw left; reading it after reset would compare against the cleared value.
        val previousHelpersHashCode = helpers.helpersHashCode
        helpers.reset()
        withComposer(composer) { Body() }
        if (helpers.helpersHashCode != previousHelpersHashCode) {
            onHelpersChanged()
        }
    }

    @Composable
    private fun Body() {
        val layout = scope.scope
        val bodyRef = layout.createRef()
        // The body is rebuilt only when the state, dirty or modifier changes; new callbacks or
        // margins alone keep the earlier body.
        val body = remember(onUiStateChanged, dirty, modifier) {
            @Suppress("UNCHECKED_CAST")
            SubscriptionBody(
                onUiStateChanged as State<SubscriptionUiState>, onCallApi, dirty, modifier, bigMargin, onMonthlyClicked, onAnnualClicked,
                onSubscribeClicked
            )
        }
        val bodyModifier = with(layout) {
            Modifier.constrainAs(bodyRef) {
                top.linkTo(parent.top, bigMargin24dp.dp)
                bottom.linkTo(parent.bottom, bigMargin24dp.dp)
                start.linkTo(parent.start, normalMargin.dp)
                end.linkTo(parent.end, normalMargin.dp)
                // Both dimensions fill the space between the linked edges; for example, a parent
                // 400 wide with normalMargin 16 leaves the body 368 wide.
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            }
        }
        // The remembered body is drawn with the composer in use and no change bits set.
        Box(bodyModifier) { body(currentComposer, 0) }
    }
}
