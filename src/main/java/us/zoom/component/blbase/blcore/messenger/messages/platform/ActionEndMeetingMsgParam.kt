/*
 * Serializable value describing a meeting end by long reason, integer code, waiting-room flag and
 * webinar flag.
 */
package us.zoom.component.blbase.blcore.messenger.messages.platform

import java.io.Serializable

data class ActionEndMeetingMsgParam(
        val endReason: Long,
        val endCode: Int,
        val isInWaitingRoom: Boolean,
        val isWebinar: Boolean
) : Serializable
