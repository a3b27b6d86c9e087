/*
 * Callable that sets the shared visibility state to false so the dialog reading it leaves
 * composition.
 */
package us.zoom.prism.compose.widgets.dialog

import androidx.compose.runtime.MutableState

internal class DismissAlertDialogAction(private val showDialog: MutableState<Boolean>) : () -> Unit {
  override fun invoke() {
    showDialog.value = false
  }
}
