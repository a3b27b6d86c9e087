/*
 * Serializable value holding a title and message text as plain strings.
 */
package us.zoom.component.blbase.blcore.messenger.messages.meeting

import java.io.Serializable

data class ActionZRInfoParam(val title: String, val message: String) : Serializable
