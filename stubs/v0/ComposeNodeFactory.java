// Stand-in for Compose UI's (published-internal) materializerOf and MultiMeasureLayout under an invented name (v0.ComposeNodeFactory; see v0.X_2).
package v0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Passes materialize and layout straight to X_2's j and a, adding no checks.
 */
public final class ComposeNodeFactory {
    private ComposeNodeFactory() {
    }

    public static Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materialize(Modifier modifier) {
        return X_2.j(modifier);
    }

    public static void layout(Modifier modifier, Function2<? super Composer, ? super Integer, Unit> content, MeasurePolicy measurePolicy,
            Composer composer, int changed) {
        X_2.a(modifier, content, measurePolicy, composer, changed);
    }
}
