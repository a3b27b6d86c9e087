/*
 * Nested menu entry with text, key and an optional arrow flag.
 */
package us.zoom.zmsg.chatapp.summary

data class SubMenu(
    val text: String,
    val key: String,
    val arrow: Boolean?
)
