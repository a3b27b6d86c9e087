package us.zoom.sdk;

/**
 * Quality of a user's received video.
 */
public enum VideoQuality {
    VideoQuality_Unknown,
    VideoQuality_Bad,
    VideoQuality_Normal,
    VideoQuality_Good
}
