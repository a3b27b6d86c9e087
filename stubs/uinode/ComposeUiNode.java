// Stand-in for Compose UI's ComposeUiNode companion under an invented name (uinode.ComposeUiNode.COMPANION).
package uinode;

public final class ComposeUiNode {
    public static final androidx.compose.ui.node.ComposeUiNode.Companion COMPANION = androidx.compose.ui.node.ComposeUiNode.Companion;

    private ComposeUiNode() {
    }
}
