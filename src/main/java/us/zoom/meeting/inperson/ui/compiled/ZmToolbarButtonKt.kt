package us.zoom.meeting.inperson.ui.compiled

import Y.withComposer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import us.zoom.meeting.inperson.ui.ToolbarButton

/**
 * The toolbar button of ZmToolbarButton.kt as compiled callers (the singleton previews) reach it: by
 * the file's class name, passing the composer, change flags and a default mask themselves (bit 3
 * enabled, bit 4 small mode, bit 5 extra accessibility text left at their defaults).
 */
object ZmToolbarButtonKt {
    @JvmStatic
    fun ToolbarButton(
        modifier: Modifier, iconId: Int, nameId: Int, enabled: Boolean, smallMode: Boolean, extraAccText: String?,
        onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int
    ) {
        val given = { index: Int -> defaults and (1 shl index) == 0 }
        withComposer(composer) {
            ToolbarButton(
                modifier, iconId, nameId,
                enabled = if (given(3)) enabled else true,
                smallMode = if (given(4)) smallMode else false,
                extraAccText = if (given(5)) extraAccText else null,
                onClick = onClick
            )
        }
    }
}
