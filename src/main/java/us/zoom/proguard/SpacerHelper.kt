/*
 * A Compose helper that adds vertical space by giving an empty Spacer a fixed height on top of the
 * caller's modifier.
 */
package us.zoom.proguard

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object SpacerHelper {
    /** An empty space [height] tall. */
    @Composable
    fun verticalSpacer(height: Dp, modifier: Modifier) {
        Spacer(modifier.height(height))
    }
}
