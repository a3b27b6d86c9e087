@file:Suppress("ClassName")

package com.belrozo.videobox.billing

import G4.a_2
import H7.m_2
import N.a3_2
import W0.f_2
import W0.g_2
import W0.o_2
import W0.r_2
import W0.s_2
import Y.withComposer
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.Dimension
import us.zoom.proguard.SubscriptionUiState

// The billing-period sheet's constraint, semantics and content lambdas under the names
// SelectPlansConstraintLayout2 calls them by.

/** The sheet title: along the parent top, space8dp inside both sides, space8dp above the annual option (id8). */
internal class `SubscriptionBillingPeriodKt$SelectPlans$1$1$1$1$1`(private val id8: g_2, private val space8dp: Float) : T7.c_2 {
    override fun invoke(p1: Any?): Any? {
        val constrainAs = p1 as f_2
        a_2.G(constrainAs.e, constrainAs.c.c, 0f, 6)
        a_2.G(constrainAs.g, id8.c, space8dp, 4)
        m_2.E(constrainAs.d, constrainAs.c.b, space8dp, 4)
        m_2.E(constrainAs.f, constrainAs.c.d, space8dp, 4)
        constrainAs.b(s_2(r_2.B))
        constrainAs.a(s_2(r_2.D))
        return G7.m_2.a
    }
}

/** The selected annual option: space8dp under the title (id7) and above the monthly option, space8dp inside both sides. */
internal class `SubscriptionBillingPeriodKt$SelectPlans$1$1$1$3$1`(
    private val id7: g_2, private val monthlyOption: g_2, private val space8dp: Float
) : T7.c_2 {
    override fun invoke(p1: Any?): Any? {
        val constrainAs = p1 as f_2
        a_2.G(constrainAs.e, id7.e, space8dp, 4)
        a_2.G(constrainAs.g, monthlyOption.c, space8dp, 4)
        m_2.E(constrainAs.d, constrainAs.c.b, space8dp, 4)
        m_2.E(constrainAs.f, constrainAs.c.d, space8dp, 4)
        constrainAs.b(s_2(r_2.B))
        return G7.m_2.a
    }
}

/** The unselected annual option: space8dp above the monthly option, space8dp inside both sides. */
internal class `SubscriptionBillingPeriodKt$SelectPlans$1$1$1$4$1`(private val monthlyOption: g_2, private val space8dp: Float) : T7.c_2 {
    override fun invoke(p1: Any?): Any? {
        val constrainAs = p1 as f_2
        a_2.G(constrainAs.g, monthlyOption.c, space8dp, 4)
        m_2.E(constrainAs.d, constrainAs.c.b, space8dp, 4)
        m_2.E(constrainAs.f, constrainAs.c.d, space8dp, 4)
        constrainAs.b(s_2(r_2.B))
        return G7.m_2.a
    }
}

/** The monthly option: space8dp under the annual option (id8) and above the subscribe button, space8dp inside both sides. */
internal open class MonthlyOptionConstraints(private val id8: g_2, private val space8dp: Float, private val button: g_2) : T7.c_2 {
    override fun invoke(p1: Any?): Any? {
        val constrainAs = p1 as f_2
        a_2.G(constrainAs.e, id8.e, space8dp, 4)
        a_2.G(constrainAs.g, button.c, space8dp, 4)
        m_2.E(constrainAs.d, constrainAs.c.b, space8dp, 4)
        m_2.E(constrainAs.f, constrainAs.c.d, space8dp, 4)
        constrainAs.b(s_2(r_2.B))
        return G7.m_2.a
    }
}

/** The selected monthly option. */
internal class `SubscriptionBillingPeriodKt$SelectPlans$1$1$1$6$1`(id8: g_2, space8dp: Float, button: g_2) :
    MonthlyOptionConstraints(id8, space8dp, button)

/** The unselected monthly option. */
internal class `SubscriptionBillingPeriodKt$SelectPlans$1$1$1$7$1`(id8: g_2, space8dp: Float, button: g_2) :
    MonthlyOptionConstraints(id8, space8dp, button)

/** The subscribe button: space32dp under the monthly option, space8dp inside both sides, buttonHeight high. */
internal class `SubscriptionBillingPeriodKt$SelectPlans$1$1$1$9$1`(
    private val space8dp: Float, private val monthlyOption: g_2, private val space32dp: Float, private val buttonHeight: Float
) : T7.c_2 {
    override fun invoke(p1: Any?): Any? {
        val constrainAs = p1 as f_2
        a_2.G(constrainAs.e, monthlyOption.e, space32dp, 4)
        m_2.E(constrainAs.d, constrainAs.c.b, space8dp, 4)
        m_2.E(constrainAs.f, constrainAs.c.d, space8dp, 4)
        constrainAs.b(s_2(r_2.B))
        constrainAs.a(s_2(a3_2(buttonHeight, 1)))
        return G7.m_2.a
    }
}

/** The annual option's state for screen readers: stateSelected while the annual plan is selected. */
internal class `SubscriptionBillingPeriodKt$SelectPlans$1$1$1$annualModifier$1$1`(
    private val annualSelected: Boolean, private val stateSelected: String, private val stateNotSelected: String
) : T7.c_2 {
    override fun invoke(p1: Any?): Any? {
        C0.t_2.h(p1 as SemanticsPropertyReceiver, if (annualSelected) stateSelected else stateNotSelected)
        return G7.m_2.a
    }
}

/** The monthly option's state for screen readers: stateSelected while the monthly plan is selected. */
internal class `SubscriptionBillingPeriodKt$SelectPlans$1$1$1$monthlyModifier$1$1`(
    private val annualSelected: Boolean, private val stateSelected: String, private val stateNotSelected: String
) : T7.c_2 {
    override fun invoke(p1: Any?): Any? {
        C0.t_2.h(p1 as SemanticsPropertyReceiver, if (!annualSelected) stateSelected else stateNotSelected)
        return G7.m_2.a
    }
}

/** The subscribe button's label (SelectPlansContinueButton). */
internal class `SubscriptionBillingPeriodKt$SelectPlans$1$1$1$10`(private val annualSelected: Boolean) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(row: RowScope, composer: Composer, changed: Int) {
        withComposer(composer) { row.SelectPlansContinueButton(annualSelected) }
    }
}

/** The monthly row's measurer as its design-info source (the same lambda as SelectPlansConstraintLayout1). */
internal typealias `SubscriptionBillingPeriodKt$SelectPlans$1$1$invoke$lambda$21$lambda$19$$inlined$ConstraintLayout$1` =
    SelectPlansConstraintLayout1

/**
 * The content of one option's inline ConstraintLayout: resets the scope, draws [row] filling the
 * option, and asks for a new measure when that changed the scope's helpers.
 */
internal abstract class PlanRowLayoutContent(private val scope: o_2, private val onHelpersChanged: T7.a_2) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val previousHelpersHashCode = scope.b
        scope.d()
        val rowRef = scope.b()
        val rowModifier = o_2.a(Modifier, rowRef, FillParent)
        withComposer(composer) { Box(rowModifier) { Row() } }
        if (scope.b != previousHelpersHashCode) {
            onHelpersChanged.invoke()
        }
    }

    @Composable
    protected abstract fun Row()

    private object FillParent : T7.c_2 {
        override fun invoke(p1: Any?): Any? {
            val constrainAs = p1 as f_2
            constrainAs.scope.linkTo(constrainAs.scope.parent.start, constrainAs.scope.parent.top, constrainAs.scope.parent.end, constrainAs.scope.parent.bottom)
            constrainAs.scope.width = Dimension.fillToConstraints
            constrainAs.scope.height = Dimension.fillToConstraints
            return G7.m_2.a
        }
    }
}

/** The annual option's row (SubscriptionBillingPeriodAnnualContent). */
internal class `SubscriptionBillingPeriodKt$SelectPlans$1$1$invoke$lambda$21$lambda$11$$inlined$ConstraintLayout$2`(
    scope: o_2, changed: Int, onHelpersChanged: T7.a_2, private val annualSelected: Boolean, private val normalMargin: Float,
    private val onUiStateChanged: State<*>, private val annual: String, private val smallMargin: Float, private val discount: String
) : PlanRowLayoutContent(scope, onHelpersChanged) {
    @Composable
    override fun Row() {
        @Suppress("UNCHECKED_CAST")
        SubscriptionBillingPeriodAnnualContent(
            annualSelected, normalMargin.dp, onUiStateChanged as State<SubscriptionUiState>, annual, smallMargin.dp, discount
        )
    }
}

/** The monthly option's row (SubscriptionBillingPeriodMonthlyContent). */
internal class `SubscriptionBillingPeriodKt$SelectPlans$1$1$invoke$lambda$21$lambda$19$$inlined$ConstraintLayout$2`(
    scope: o_2, changed: Int, onHelpersChanged: T7.a_2, private val annualSelected: Boolean, private val normalMargin: Float,
    private val month: String, private val onUiStateChanged: State<*>
) : PlanRowLayoutContent(scope, onHelpersChanged) {
    @Composable
    override fun Row() {
        @Suppress("UNCHECKED_CAST")
        SubscriptionBillingPeriodMonthlyContent(annualSelected, normalMargin.dp, month, onUiStateChanged as State<SubscriptionUiState>)
    }
}
