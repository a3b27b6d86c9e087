/*
 * Shows a modal dialog built from four composable slots and a dismiss callback, inside a
 * medium-shaped Material surface. The title is centered above the content in a 24dp-padded block.
 * The two buttons follow in an end-aligned row. A private preview fills the slots with plain text
 * and no-op actions.
 */
package us.zoom.meeting.inperson.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

@Composable
fun ZmComposeableAlertDialog(
    title: @Composable () -> Unit,
    content: @Composable () -> Unit,
    dismissButton: @Composable () -> Unit,
    confirmButton: @Composable () -> Unit,
    onDismiss: () -> Unit
) {
    // onDismiss is only a request. The dialog stays shown as long as the caller keeps it in
    // composition, so the caller must stop calling this function to close it.
    Dialog(
        onDismissRequest = onDismiss,
        content = {
            Surface(
                shape = MaterialTheme.shapes.medium,
                content = {
                    Column {
                        // The 24dp padding wraps only the title and content. The button row sits
                        // outside it and gets just its own 8dp.
                        Column(modifier = Modifier.fillMaxWidth().padding(24.dp)) {
                            // The full-width box centers the title horizontally even when the
                            // title is narrower than the dialog.
                            Box(
                                modifier = Modifier.fillMaxWidth(),
                                contentAlignment = Alignment.Center
                            ) {
                                title()
                            }
                            Spacer(
                                modifier = Modifier.height(16.dp)
                            )
                            content()
                        }
                        // Space from the content to the buttons adds up to 36dp: 24dp bottom
                        // padding, this 4dp spacer and the row's 8dp top padding.
                        Spacer(
                            modifier = Modifier.height(4.dp)
                        )
                        // Buttons are laid out at the end of the row, 8dp apart.
                        Row(
                            modifier = Modifier.padding(8.dp).fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End)
                        ) {
                            // Dismiss is placed before confirm, so confirm ends up at the far end
                            // of the row.
                            dismissButton()
                            confirmButton()
                        }
                    }
                }
            )
        }
    )
}

@Composable
@Preview
private fun ZmComposeableAlertDialogPreview() {
    // Both buttons and onDismiss do nothing here, so only the layout can be checked.
    ZmComposeableAlertDialog(
        title = { Text(text = "Title") },
        content = { Text(text = "Content") },
        dismissButton = { TextButton(onClick = {}) { Text(text = "Cancel") } },
        confirmButton = { TextButton(onClick = {}) { Text(text = "OK") } },
        onDismiss = {}
    )
}
