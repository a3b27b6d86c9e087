/*
 * Response item that pairs a menu key with an action string.
 */
package us.zoom.zmsg.chatapp.summary

data class SummaryRespItem(
    val menuKey: String,
    val action: String
)
