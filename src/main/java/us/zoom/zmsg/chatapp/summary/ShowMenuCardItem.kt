/*
 * Pairs an action and a JS call id with menu card parameters.
 */
package us.zoom.zmsg.chatapp.summary

data class ShowMenuCardItem(
    val action: String,
    val jsCallId: String,
    val params: Params
)
