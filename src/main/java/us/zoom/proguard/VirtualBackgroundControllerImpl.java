package us.zoom.proguard;

import us.zoom.sdk.InMeetingVirtualBackgroundController;

/**
 * Virtual background of this user's video.
 */
public class VirtualBackgroundControllerImpl implements InMeetingVirtualBackgroundController {
}
