/*
 * Menu card payload holding an optional title, a menu key and entries.
 */
package us.zoom.zmsg.chatapp.summary

data class Params(
    val title: String?,
    val menuKey: String,
    val menus: List<MenuItem>
)
