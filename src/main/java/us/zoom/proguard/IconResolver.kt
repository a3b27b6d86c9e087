package us.zoom.proguard

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

/** Maps an IconSet entry to its vector. */
object IconResolver {
    fun resolve(icon: IconSet): ImageVector = when (icon) {
        IconSet.Dismiss -> Icons.Filled.Close
    }
}
