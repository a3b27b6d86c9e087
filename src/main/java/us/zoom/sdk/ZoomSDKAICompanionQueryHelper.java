package us.zoom.sdk;

/** Questions to the AI companion during the meeting. */
public interface ZoomSDKAICompanionQueryHelper {
    /** Starts the query (or asks the host to). */
    interface ZoomSDKStartQueryHandler {
        MobileRTCSDKError startQuery();
    }

    /** Sends a question once the query runs. */
    interface ZoomSDKSendQueryHandler {
        MobileRTCSDKError sendQuery(String question);
    }

    void addListener(ZoomSDKAICompanionQueryListener listener);

    void removeListener(ZoomSDKAICompanionQueryListener listener);

    boolean canChangeQuerySetting();

    MobileRTCSDKError changeQuerySettings(ZoomSDKAICompanionQuerySettingOptions options);

    ZoomSDKAICompanionQuerySettingOptions getSelectedQuerySetting();
}
