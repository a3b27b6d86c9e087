// Stand-in for the inlined update block of Compose's Layout (ReusableComposeNode): measure policy and locals on the layout node, then its composite key hash.
package us.zoom.proguard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeNodeUpdater {
    private ComposeNodeUpdater() {
    }

    /** Sets the measure policy and the composition locals on the node; returns the node's key-hash setter. */
    public static Function2<ComposeUiNode, Integer, Unit> setMeasurePolicyAndLocals(ComposeUiNode.Companion companion, Composer composer,
            MeasurePolicy measurePolicy, Composer localsComposer, CompositionLocalMap locals) {
        set(composer, measurePolicy, companion.getSetMeasurePolicy());
        set(localsComposer, locals, companion.getSetResolvedCompositionLocals());
        return companion.getSetCompositeKeyHash();
    }

    /** Remembers the key hash and applies it to the node through the setter. */
    public static void setCompositeKeyHash(int hash, Composer composer, int value, Function2<ComposeUiNode, Integer, Unit> setter) {
        composer.updateRememberedValue(hash);
        composer.apply(value, setter);
    }

    public static void updateNode(int hash, Composer composer, int value, Function2<ComposeUiNode, Integer, Unit> setter) {
        setCompositeKeyHash(hash, composer, value, setter);
    }

    public static void applyKeyHash(int hash, Composer composer, int value, Function2<ComposeUiNode, Integer, Unit> setter) {
        setCompositeKeyHash(hash, composer, value, setter);
    }

    /** Updater.set: applies the value to the node when inserting or when it differs from the remembered one. */
    private static <V> void set(Composer composer, V value, Function2<ComposeUiNode, V, Unit> block) {
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }
}
