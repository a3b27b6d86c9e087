/*
 * Bundles error, webinar and meeting details with the last network error code into one immutable,
 * Java-serializable value.
 */
package us.zoom.component.blbase.blcore.messenger.messages.platform

import java.io.Serializable

/**
 * As a data class, equals and hashCode compare all eight fields.
 */
data class ActionNetWorkErrorJmfParam(
    val needReportProblem: Boolean,
    val errorCode: Int,
    val leaveReasonErrorDesc: String,
    val isWebinar: Boolean,
    val webinarRegUrl: String,
    val isGovMeeting: Boolean,
    val localMeetingNumber: String,
    val lastNetworkErrorCode: Int,
) : Serializable
