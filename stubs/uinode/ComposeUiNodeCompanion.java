// Stand-in for Compose UI's layout-node factory (ComposeUiNode.Constructor) under an invented name (uinode.ComposeUiNodeCompanion.CONSTRUCTOR).
package uinode;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

public final class ComposeUiNodeCompanion {
    public static final Function0<ComposeUiNode> CONSTRUCTOR = ComposeUiNode.Companion.getConstructor();

    private ComposeUiNodeCompanion() {
    }
}
