/*
 * Full-screen dialog callback that does nothing when it is invoked.
 */
package us.zoom.prism.compose.widgets.dialog

internal object ZMFullScreenDialogNoOpAction : () -> Unit {
    override fun invoke() {}
}
