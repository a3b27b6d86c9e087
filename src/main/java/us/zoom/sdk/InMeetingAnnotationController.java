package us.zoom.sdk;

/**
 * Annotation on shared content.
 */
public interface InMeetingAnnotationController {
}
