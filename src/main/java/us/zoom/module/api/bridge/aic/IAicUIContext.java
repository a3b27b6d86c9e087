package us.zoom.module.api.bridge.aic;

import android.os.BaseBundle;

import org.json.JSONObject;

import us.zoom.proguard.AicChatNavigator;
import us.zoom.proguard.SessionInfo;

/** The screen that opens the AI Companion, registered with the chat AIC service while it is open. */
public interface IAicUIContext {
    /** The tab the AI Companion was opened from; "" when none. */
    default String getTabId() {
        return "";
    }

    /** The name the AI Companion knows the screen by; the tab id unless a screen names itself. */
    default String getUniqueName() {
        return getTabId();
    }

    /** The tab reported to the AI Companion page: the screen's name unless it reports another. */
    default String getCurrentTab() {
        return getUniqueName();
    }

    /** The chat session the screen shows; null when it shows none. */
    default SessionInfo getSessionInfo() {
        return null;
    }

    /** Extra values of the screen (e.g. "sessionID" of a contact); null when none. */
    default BaseBundle getExtraData() {
        return null;
    }

    /** The messages the screen shows now; null when it shows none. */
    default JSONObject getVisibleMessages() {
        return null;
    }

    /** Told when the AI Companion page has finished loading. */
    default void onAppLoaded() {
    }

    /** Opens chats in place of the default chat screen; null to use the default. */
    default AicChatNavigator getChatNavigator() {
        return null;
    }
}
