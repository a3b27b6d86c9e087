// Stand-in for Compose UI's ComposeUiNode companion under an invented name (x0.ComposeUiHolder.companion).
package x0;

import androidx.compose.ui.node.ComposeUiNode;

public final class ComposeUiHolder {
    public static final ComposeUiNode.Companion companion = ComposeUiNode.Companion;

    private ComposeUiHolder() {
    }
}
