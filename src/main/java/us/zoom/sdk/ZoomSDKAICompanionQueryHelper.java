package us.zoom.sdk;

/** Questions to the AI companion during the meeting. */
public interface ZoomSDKAICompanionQueryHelper {
}
