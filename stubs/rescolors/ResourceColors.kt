// Stand-in for Compose UI's colorResource with the composer passed by hand under an invented name (rescolors.ResourceColors).
package rescolors

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

@OptIn(InternalComposeApi::class)
object ResourceColors {
    @JvmStatic
    fun colorResource(composer: Composer, id: Int): Color = Color(composer.consume(LocalContext).getColor(id))
}
