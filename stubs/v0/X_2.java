// Stand-in for Compose UI's (published-internal) layout helpers under an obfuscated name (v0.X_2): j materializerOf, a MultiMeasureLayout.
package v0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Forwards j to Compose's materializerOf and a to MultiMeasureLayout; defaults mask 0 keeps the
 * given modifier.
 */
public final class X_2 {
    private X_2() {
    }

    public static Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> j(Modifier modifier) {
        return LayoutKt.materializerOf(modifier);
    }

    public static void a(Modifier modifier, Function2<? super Composer, ? super Integer, Unit> content, MeasurePolicy measurePolicy,
            Composer composer, int changed) {
        LayoutKt.MultiMeasureLayout(modifier, content, measurePolicy, composer, changed, 0);
    }
}
