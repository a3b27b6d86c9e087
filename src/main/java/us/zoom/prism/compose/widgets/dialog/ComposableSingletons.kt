/*
 * Holds a precomposed sample of full-screen dialog content: a large primary button centered in the
 * dialog's box, with a click handler that does nothing. Being a shared lambda, it can serve as
 * sample content without building a new lambda.
 */
package us.zoom.prism.compose.widgets.dialog

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import us.zoom.prism.compose.widgets.button.ButtonColors
import us.zoom.prism.compose.widgets.button.ButtonSizes
import us.zoom.prism.compose.widgets.button.basicButton

object ComposableSingletons {
  object ZMPrismDialogSamples {
    // Sample full-screen dialog content: a centered button.
    val lambda: @Composable BoxScope.() -> Unit = {
      basicButton(
        modifier = Modifier.align(Alignment.Center),
        onClick = {},
        size = ButtonSizes.LargeButtonSizes,
        variation = ButtonColors.PrimaryButtonColors,
        text = "Dialog Content"
      )
    }
  }
}
