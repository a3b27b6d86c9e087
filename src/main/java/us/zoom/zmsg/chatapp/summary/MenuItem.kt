/*
 * One menu entry with text, key, optional arrow, icon and submenu.
 */
package us.zoom.zmsg.chatapp.summary

data class MenuItem(
    val text: String,
    val key: String,
    val arrow: Boolean?,
    val subMenuTitle: String?,
    val icon: String?,
    val subMenu: List<SubMenu>? = null
)
