// Stand-in for ConstraintLayout-compose's (published-internal) rememberConstraintLayoutMeasurePolicy and Compose UI's colorResource, with the composer passed by hand, under an invented name (s8.ComposeHelpers).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package s8

import W0.ConstraintMeasurer
import W0.ConstraintScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.res.colorResource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import Y.withComposer

object ComposeHelpers {
    /** The packed colour value of a colour resource. */
    @JvmStatic
    fun colorResource(composer: Composer, id: Int): Long = withComposer(composer) { colorResource(id) }.value.toLong()

    /**
     * The measure policy of an inline ConstraintLayout over [scope] (standard optimization) and the callback its content runs when the
     * scope's helpers changed (a remeasure through [remeasureRequester]); both remembered in [composer].
     */
    @JvmStatic
    fun rememberConstraintMeasurePolicy(
        scope: ConstraintScope, remeasureRequester: MutableState<Boolean>, measurer: ConstraintMeasurer, composer: Composer
    ): Pair<MeasurePolicy, () -> Unit> = rememberMeasurePolicy(scope.scope, remeasureRequester, measurer, composer)

    /** The same for a scope and measurer under their obfuscated names (see s8.a_2.Q). */
    @JvmStatic
    fun rememberMeasurePolicy(
        scope: ConstraintLayoutScope, remeasureRequester: MutableState<Boolean>, measurer: ConstraintMeasurer, composer: Composer
    ): Pair<MeasurePolicy, () -> Unit> {
        composer.startReplaceableGroup(-1234567)
        var constraintSet = composer.rememberedValue()
        if (constraintSet === Composer.Empty) {
            constraintSet = ConstraintSetForInlineDsl(scope)
            composer.updateRememberedValue(constraintSet)
        }
        var policy = composer.rememberedValue()
        if (policy === Composer.Empty) {
            val set = constraintSet as ConstraintSetForInlineDsl
            val measurePolicy = MeasurePolicy { measurables, constraints ->
                remeasureRequester.value
                measurer.measure(this, measurables, constraints, set, 257)
            }
            val onHelpersChanged = {
                remeasureRequester.value = !remeasureRequester.value
                set.knownDirty = true
            }
            policy = measurePolicy to onHelpersChanged
            composer.updateRememberedValue(policy)
        }
        composer.endReplaceableGroup()
        @Suppress("UNCHECKED_CAST")
        return policy as Pair<MeasurePolicy, () -> Unit>
    }
}
