// Stand-in for material3's IconButton with its default-argument mask under an invented name (N.IconButtons.iconButton): bit i of the mask leaves argument i (1 modifier, 2 enabled, 3 colors, 4 interaction source) at its default.
package N

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import Y.slot
import Y.withComposer

object IconButtons {
    @JvmStatic
    fun iconButton(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?, interactionSource: MutableInteractionSource?,
        content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int, default: Int
    ) {
        val given = { index: Int -> default and (1 shl index) == 0 }
        val icon = slot(content)!!
        withComposer(composer) {
            IconButton(
                onClick = onClick,
                modifier = if (given(1) && modifier != null) modifier else Modifier,
                enabled = if (given(2)) enabled else true,
                colors = if (given(3) && colors != null) colors else IconButtonDefaults.iconButtonColors(),
                interactionSource = if (given(4)) interactionSource else null,
                content = icon,
            )
        }
    }
}
