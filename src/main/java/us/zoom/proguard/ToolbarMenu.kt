package us.zoom.proguard

import androidx.compose.runtime.Composable

/** A menu opened from a toolbar or top bar item; tag is the item's tag, Content draws the menu. */
interface ToolbarMenu {
    val tag: String

    @Composable
    fun Content()
}
