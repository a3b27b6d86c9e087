package us.zoom.proguard

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Size and background of the menus the meeting toolbar and top bar open. */
object ToolbarMenuStyle {
    fun width(): Dp = 260.dp

    /** Dark, so the menus' light labels stay readable. */
    fun backgroundColor(): Color = Color(0xFF2D2D32)
}
