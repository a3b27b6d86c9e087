package us.zoom.sdk;

/** Who may ask the AI companion questions in the meeting, in the engine's order. */
public enum ZoomSDKAICompanionQuerySettingOptions {
    NONE,
    ONLY_HOST,
    PARTICIPANTS_IN_ORGANIZATION,
    ALL_PARTICIPANTS
}
