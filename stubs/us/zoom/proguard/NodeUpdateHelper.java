// Stand-in for the inlined update block of Compose's Layout under a second name: see ComposeNodeUpdater.setMeasurePolicyAndLocals.
package us.zoom.proguard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NodeUpdateHelper {
    private NodeUpdateHelper() {
    }

    public static Function2<ComposeUiNode, Integer, Unit> applyPolicy(ComposeUiNode.Companion companion, Composer composer,
            MeasurePolicy measurePolicy, Composer localsComposer, CompositionLocalMap locals) {
        return ComposeNodeUpdater.setMeasurePolicyAndLocals(companion, composer, measurePolicy, localsComposer, locals);
    }
}
