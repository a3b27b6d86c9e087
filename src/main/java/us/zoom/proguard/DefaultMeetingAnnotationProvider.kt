package us.zoom.proguard

/**
 * The annotation provider used until the meeting installs its own.
 */
class DefaultMeetingAnnotationProvider : MeetingAnnotationProvider
