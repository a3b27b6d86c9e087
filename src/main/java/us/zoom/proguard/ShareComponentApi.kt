/*
 * Declares what the share component exposes: the conference instance type it works on, one call
 * that wires its status, share and annotation providers, and its utility objects.
 */
package us.zoom.proguard

/**
 * The share component: its conference instance type, providers and utilities.
 */
interface ShareComponentApi {
    var confInstanceType: Int

    fun initProviders(
        meetingStatusProvider: MeetingStatusProvider,
        meetingShareProvider: MeetingShareProvider,
        meetingAnnotationProvider: MeetingAnnotationProvider
    )

    val shareOutUtil: ShareOutUtil

    val normalInfoUtil: NormalInfoUtil

    val shareCommonUtil: CommonShareUtil

    val fullScreenModeUtil: FullScreenModeUtil

    val annotationUtil: AnnotationUtil
}
