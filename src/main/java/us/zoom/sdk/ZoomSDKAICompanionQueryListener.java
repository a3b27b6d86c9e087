package us.zoom.sdk;

import us.zoom.proguard.ListenerCallback;

/** The AI companion query state; each state passes the handler of the action it allows (null when not allowed). */
public interface ZoomSDKAICompanionQueryListener extends ListenerCallback {
    void onQueryStateNotSupported();

    void onQueryStateEnabledButNotStarted(ZoomSDKAICompanionQueryHelper.ZoomSDKStartQueryHandler handler);

    void onQueryStateStarted(ZoomSDKAICompanionQueryHelper.ZoomSDKSendQueryHandler handler);

    void onReceiveRequestToStartQuery(ZoomSDKApproveQueryHandler handler);

    void onFailedToStartQuery(boolean isStartByOthers);

    void onQuerySettingChanged(ZoomSDKAICompanionQuerySettingOptions setting);
}
