package us.zoom.sdk;

/**
 * Virtual background of this user's video.
 */
public interface InMeetingVirtualBackgroundController {
}
