// Stand-in for Compose UI's layout-node factory (ComposeUiNode.Constructor) under an invented name (x0.ComposeNodeCompanion.nodeConstructor).
package x0;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

public final class ComposeNodeCompanion {
    public static final Function0<ComposeUiNode> nodeConstructor = ComposeUiNode.Companion.getConstructor();

    private ComposeNodeCompanion() {
    }
}
