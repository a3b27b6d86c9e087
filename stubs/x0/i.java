// Stand-in for Compose UI's layout-node factory (ComposeUiNode.Constructor) under an obfuscated name (x0.i.b).
package x0;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

public final class i {
    public static final Function0<ComposeUiNode> b = ComposeUiNode.Companion.getConstructor();

    private i() {
    }
}
