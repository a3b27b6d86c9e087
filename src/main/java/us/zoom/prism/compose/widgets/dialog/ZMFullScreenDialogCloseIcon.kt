/*
 * Draws the dismiss icon from the icon set in a fixed 20 dp square, with the given string as its
 * accessibility content description.
 */
package us.zoom.prism.compose.widgets.dialog

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import us.zoom.proguard.IconResolver
import us.zoom.proguard.IconSet

@Composable
internal fun ZMFullScreenDialogCloseIcon(dismissIconDes: String) {
    Icon(
        IconResolver.resolve(IconSet.Dismiss),
        dismissIconDes,
        Modifier.size(20.dp)
    )
}
