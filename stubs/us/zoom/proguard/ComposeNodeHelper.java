// Stand-in for the inlined measure-policy/locals update of Compose's Layout (see ComposeNodeUpdater.setMeasurePolicyAndLocals).
package us.zoom.proguard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeNodeHelper {
    private ComposeNodeHelper() {
    }

    public static Function2<ComposeUiNode, Integer, Unit> updateNode(ComposeUiNode.Companion companion, Composer composer,
            MeasurePolicy measurePolicy, Composer localsComposer, CompositionLocalMap locals) {
        return ComposeNodeUpdater.setMeasurePolicyAndLocals(companion, composer, measurePolicy, localsComposer, locals);
    }

    public static Function2<ComposeUiNode, Integer, Unit> nodeSetter(ComposeUiNode.Companion companion, Composer composer,
            MeasurePolicy measurePolicy, Composer localsComposer, CompositionLocalMap locals) {
        return ComposeNodeUpdater.setMeasurePolicyAndLocals(companion, composer, measurePolicy, localsComposer, locals);
    }
}
