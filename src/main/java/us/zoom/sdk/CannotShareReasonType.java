package us.zoom.sdk;

/**
 * Why this user cannot start sharing now.
 */
public enum CannotShareReasonType {
    CannotShareReasonType_None,
    CannotShareReasonType_UnKnown,
    CannotShareReasonType_Locked,
    CannotShareReasonType_Other_Screen_Sharing
}
