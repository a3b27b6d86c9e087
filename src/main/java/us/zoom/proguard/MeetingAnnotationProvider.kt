package us.zoom.proguard

/**
 * Annotation on shared content, as the share component reaches it.
 */
interface MeetingAnnotationProvider
