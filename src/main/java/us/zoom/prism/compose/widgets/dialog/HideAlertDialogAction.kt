/*
 * Callable that hides a dialog by setting its shared visibility flag to false.
 */
package us.zoom.prism.compose.widgets.dialog

import androidx.compose.runtime.MutableState

internal class HideAlertDialogAction(private val showDialog: MutableState<Boolean>) : () -> Unit {
  override fun invoke() {
    showDialog.value = false
  }
}
