// Stand-in for ConstraintLayout-compose's (published-internal) rememberConstraintLayoutMeasurePolicy under an obfuscated name (s8.a_2.Q): the measure policy (p) and the helpers-changed callback (B); see s8.ComposeHelpers.
package s8

import W0.ConstraintMeasurer
import W0.o_2
import W0.t_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasurePolicy

object a_2 {
    class MeasurePolicyPair(@JvmField val p: MeasurePolicy, @JvmField val B: T7.a_2)

    /** [measurer] is one made by W0.t_2(). */
    @JvmStatic
    fun Q(scope: o_2, remeasureRequester: MutableState<*>, measurer: t_2, composer: Composer): MeasurePolicyPair {
        @Suppress("UNCHECKED_CAST")
        val requester = remeasureRequester as MutableState<Boolean>
        val (policy, onHelpersChanged) = ComposeHelpers.rememberMeasurePolicy(scope.scope, requester, measurer as ConstraintMeasurer, composer)
        return MeasurePolicyPair(policy, T7.a_2 { onHelpersChanged() })
    }
}
