/*
 * Bundles an error code and description with webinar and meeting details into one immutable value
 * that Java serialization can write.
 */
package us.zoom.component.blbase.blcore.messenger.messages.platform

import java.io.Serializable

/**
 * As a data class, equals and hashCode compare all nine fields.
 */
data class ActionFullJmfParam(
    val needReportProblem: Boolean,
    val errorCode: Int,
    val leaveReasonErrorDesc: String,
    val isWebinar: Boolean,
    val webinarRegUrl: String,
    val isGovMeeting: Boolean,
    val localMeetingNumber: String,
    val participantLimits: Int,
    val wlsUrl: String,
) : Serializable
