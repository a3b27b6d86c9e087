package us.zoom.module.api.bridge.aic;

import androidx.fragment.app.FragmentActivity;

import us.zoom.proguard.AicConfigCallback;
import us.zoom.proguard.SessionInfo;

/** The chat module's AI Companion service. */
public interface IChatAicService {
    /** Tells callback of every later change of the AI Companion configuration. */
    void registerAicConfigCallback(AicConfigCallback callback);

    void unregisterAicConfigCallback(AicConfigCallback callback);

    /** The screen the AI Companion is opened from, until unregisterAicUIContext. */
    void registerAicUIContext(IAicUIContext context);

    void unregisterAicUIContext();

    /** The AI Companion is enabled for the signed-in user. */
    boolean isAicPlusEnabled();

    /** Opens the AI Companion page over activity. */
    void showAicPlusPage(FragmentActivity activity);

    /** Tells the AI Companion page that a chat session was opened (type 1 one-to-one, 2 group, 0 none). */
    void notifyOpenChatSession(String chatSessionId, String chatSessionName, int chatSessionType);

    /** Sends the page the unread summary of a session (null: the registered screen's session). */
    void notifyCommonTransmit(SessionInfo sessionInfo);

    /** Sends the page a contacts route for a session (payload: the page's call with its jsCallId). */
    void notifyContactAicEvent(String payload, String sessionID);

    /** The AI Companion configuration changed: callbacks and the page hear it. */
    void onAICompanionConfigUpdate();

    /** A push message; account-connection notices are passed on to the page. */
    void notifyZPNSMessage(String msg);

    /** The screen's tab changed: the page gets the current tab and session. */
    void notifyTabChanged();
}
