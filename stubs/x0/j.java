// Stand-in for Compose UI's ComposeUiNode companion under an obfuscated name (x0.j.k3).
package x0;

import androidx.compose.ui.node.ComposeUiNode;

public final class j {
    public static final ComposeUiNode.Companion k3 = ComposeUiNode.Companion;

    private j() {
    }
}
