/*
 * Callable that opens a dialog by setting its shared visibility flag to true.
 */
package us.zoom.prism.compose.widgets.dialog

import androidx.compose.runtime.MutableState

internal class ShowAlertDialogAction(private val showDialog: MutableState<Boolean>) : () -> Unit {
  override fun invoke() {
    showDialog.value = true
  }
}
