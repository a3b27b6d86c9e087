/*
 * Serializable value holding a join flag, integer join reason and meeting name.
 */
package us.zoom.component.blbase.blcore.messenger.messages.platform

import java.io.Serializable

data class ActionBoStatusParam(val isJoin: Boolean, val joinReason: Int, val boMeetingName: String) : Serializable
