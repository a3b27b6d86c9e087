// Stand-in for the inlined composite-key-hash update of Compose's Layout under a second name: see ComposeNodeUpdater.setCompositeKeyHash.
package us.zoom.proguard;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CompositeKeyHelper {
    private CompositeKeyHelper() {
    }

    public static void updateCompositeKey(int hash, Composer composer, int value, Function2<ComposeUiNode, Integer, Unit> setter) {
        ComposeNodeUpdater.setCompositeKeyHash(hash, composer, value, setter);
    }
}
