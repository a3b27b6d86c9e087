/*
 * Bridges an embedded AI companion web app and the native chat UI. `onAction` routes action
 * strings to handlers that parse JSON payloads and usually answer with an `AicResponse` that
 * echoes `jsCallId` with `returnCode` 0. The notify methods build unsolicited events and push them
 * through `AicEventDispatcher`. The shared state is `aicUIContext`, registered by the active
 * screen, which supplies the current tab, session info, visible messages, extra data and an
 * optional chat navigator; when it is null, handlers fall back to empty defaults. Config listeners
 * are kept without duplicates and fired before the enabled-state event goes out.
 */
package com.belrozo.videobox.aic;

import android.os.BaseBundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import us.zoom.aicplus.pt.viewmodel.AicPlusNormalViewModel;
import us.zoom.annotation.ZmRoute;
import us.zoom.core.model.ZmMainboardType;
import us.zoom.module.api.bridge.aic.IAicUIContext;
import us.zoom.module.api.bridge.aic.IChatAicService;
import us.zoom.proguard.AicActionRegistry;
import us.zoom.proguard.AicChatNavigation;
import us.zoom.proguard.AicChatNavigator;
import us.zoom.proguard.AicConfigCallback;
import us.zoom.proguard.AicEventDispatcher;
import us.zoom.proguard.AicPlusContext;
import us.zoom.proguard.AicPlusDialogFragment;
import us.zoom.proguard.AicPlusManager;
import us.zoom.proguard.AicResponse;
import us.zoom.proguard.ErrorUtils;
import us.zoom.proguard.Logger2;
import us.zoom.proguard.MessageFormatter;
import us.zoom.proguard.NativeListenerUIBase;
import us.zoom.proguard.SessionInfo;
import us.zoom.proguard.StringFormatUtil2;
import us.zoom.proguard.StringUtils;
import us.zoom.proguard.ViewModelRegistry;
import us.zoom.proguard.ZmBaseAicService;
import us.zoom.proguard.IZmModule;
import us.zoom.proguard.ModuleMessage;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.zimmsg.module.ZoomServiceHolder;

@ZmRoute(group = "videobox", path = "/videbox/IChatAicService", name = "IChatAicService")
public class ZmChatAicServiceImpl extends ZmBaseAicService implements IChatAicService {

    private static final String TAG = "ZmChatAicServiceImpl";

    /**
     * `notifyZPNSMessage` compares `result.notification` against this value; only a match is
     * forwarded as an account status change.
     */
    private static final String STR_AICP_ZPNS_NOTIFICATION_TYPES = "ZAICPlusNotif_OnWebZPNSNotification";

    /**
     * Set by `registerAicUIContext`, replaced by `openPTAic` and cleared by
     * `unregisterAicUIContext`; every reader null-checks it first.
     */
    private IAicUIContext aicUIContext;

    /**
     * Listeners notified on each config update, in registration order.
     */
    private final List<AicConfigCallback> configCallbacks = new ArrayList<>();
    @Override
    public IZmModule createModule(ZmMainboardType type) {
        // No module is created for any mainboard type.
        return null;
    }

    @Override
    public String getModuleName() {
        return "ChatAic";
    }

    @Override
    public List<String> getActions() {
        return AicActionRegistry.ACTIONS;
    }

    @Override
    public <T> void onMessageReceived(ModuleMessage<T> event) {
    }

    @Override
    public void notifyOpenChatSession(String chatSessionId, String chatSessionName, int chatSessionType) {
        // Builds `{"sessionId","sessionName","sessionType"}` with null strings turned into empty
        // strings; the event is dispatched even if filling fails, carrying whatever fields were
        // already put.
        JSONObject payloadObj = new JSONObject();
        try {
            payloadObj.put("sessionId", StringUtils.nullToEmpty(chatSessionId));
            payloadObj.put("sessionName", StringUtils.nullToEmpty(chatSessionName));
            payloadObj.put("sessionType", chatSessionType);
        } catch (JSONException e) {
            Logger2.error(TAG, ErrorUtils.buildMessage(e, new StringBuilder("failed to fill response: ")));
        }
        AicResponse aicResponse =
                new AicResponse("DLEv_Ntf_OpenTeamChatSession");
        aicResponse.payload = payloadObj.toString();
        AicEventDispatcher.getInstance().dispatch(aicResponse);
    }

    @Override
    public void notifyCommonTransmit(SessionInfo sessionInfo) {
        // A null argument falls back to the registered context's session info; if both are
        // missing, defaults are sent.
        if (sessionInfo == null && aicUIContext != null) {
            sessionInfo = aicUIContext.getSessionInfo();
        }
        // The payload is an array of key/value entries holding one `ChannelUnreadSummary` entry.
        // With no session info it reads
        // `[{"key":"ChannelUnreadSummary","value":{"sessionId":"","sessionName":"","sessionLastReadTime":0}}]`.
        JSONArray payloadArray = new JSONArray();
        try {
            JSONObject unreadObj = new JSONObject();
            unreadObj.put("sessionId", StringUtils.nullToEmpty(
                    sessionInfo == null ? null : sessionInfo.sessionId
            ));
            unreadObj.put("sessionName", StringUtils.nullToEmpty(
                    sessionInfo == null ? null : sessionInfo.sessionName
            ));
            unreadObj.put("sessionLastReadTime", sessionInfo == null ? 0L : sessionInfo.lastReadTime);

            JSONObject channelUnreadObj = new JSONObject();
            channelUnreadObj.put("key", "ChannelUnreadSummary");
            channelUnreadObj.put("value", unreadObj);
            payloadArray.put(channelUnreadObj);
        } catch (JSONException e) {
            Logger2.error(TAG, ErrorUtils.buildMessage(e, new StringBuilder("failed to fill response: ")));
        }
        AicResponse aicResponse =
                new AicResponse("DLEv_CommonTransmit");
        aicResponse.payload = payloadArray.toString();
        AicEventDispatcher.getInstance().dispatch(aicResponse);
    }

    @Override
    public void notifyContactAicEvent(String payload, String sessionID) {
        // A null result, which comes from a JSON failure during building, means no event is
        // dispatched.
        JSONObject payloadObj = generateContactAicJsonObj(payload, sessionID);
        if (payloadObj != null) {
            Logger2.error(TAG, "handleSendMessageToOtherApp payload: " + payloadObj);
            AicResponse aicResponse = new AicResponse("DLEv_RecieveMessageFromOtherApp");
            aicResponse.payload = payloadObj.toString();
            AicEventDispatcher.getInstance().dispatch(aicResponse);
       }
    }

    @Override
    public void onAICompanionConfigUpdate() {
        // Native listeners are told first; then the web side receives
        // `DLEv_OnAICompanionPlusUpdate` with the new enabled state.
        for (AicConfigCallback callback : configCallbacks) {
            callback.onConfigChanged();
        }
        notifyAICompanionConfig();

        // Only when `getAppFragment()` returns a fragment and the feature is now off, every
        // registered `AicPlusNormalViewModel` is told to hide its panel.
        if (getAppFragment() != null && !isAicPlusEnabled()) {
            for (Iterator iterator = ViewModelRegistry.getInstance()
                    .getViewModels(AicPlusNormalViewModel.class).iterator(); iterator.hasNext();) {
                AicPlusNormalViewModel viewModel = (AicPlusNormalViewModel) iterator.next();
                viewModel.hideAicPlusPt();
            }
        }
    }

    @Override
    public void registerAicConfigCallback(AicConfigCallback callback) {
        // `contains` uses `equals`, so registering the same callback twice still fires it once per
        // update.
        if (configCallbacks.contains(callback)) {
            return;
        }

        configCallbacks.add(callback);
    }

    @Override
    public void unregisterAicConfigCallback(AicConfigCallback callback) {
        configCallbacks.remove(callback);
    }

    @Override
    public void notifyZPNSMessage(String msg) {
        // Null or empty messages are ignored; invalid JSON is logged and dropped.
        if (TextUtils.isEmpty(msg)) return;
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(msg);
        } catch (JSONException e) {
            Logger2.error(TAG, ErrorUtils.buildMessage(e,
                    MessageFormatter.builder("failed to parse msg ", msg, ":")));
            return;
        }
        // Expects `{"result":{"notification":...}}`; on a match the whole original message string
        // is forwarded, not just the `result` object.
        JSONObject jsonObj = jsonObject.optJSONObject("result");
        if (jsonObj == null) {
            return;
        }
        String notifications = jsonObj.optString("notification");
        // check notification
        if (TextUtils.isEmpty(notifications)) {
            return;
        }
        if (notifications.equals(STR_AICP_ZPNS_NOTIFICATION_TYPES)) {
            // connected notifications
            notifyConnectAccountStatusChanged(msg);
        }
    }

    @Override
    public void notifyTabChanged() {
        // The current-tab event goes out first, then the open-session event for the same context.
        AicResponse aicResponse = handleGetCurrentTab(null);
        AicEventDispatcher.getInstance().dispatch(aicResponse);

        String chatSessionId = "";
        String chatSessionName = "";
        int chatSessionType = 0;
        if (aicUIContext != null) {
            SessionInfo sessionInfo = aicUIContext.getSessionInfo();
            if (sessionInfo != null) {
                chatSessionId = sessionInfo.sessionId;
                chatSessionName =  sessionInfo.sessionName;
                // The session type is 2 for group sessions, 1 for other sessions and 0 when no
                // session info exists; a null id or name becomes an empty string in
                // `notifyOpenChatSession`.
                chatSessionType = sessionInfo.isGroup ? 2 : 1;
            }
        }
        notifyOpenChatSession(chatSessionId, chatSessionName, chatSessionType);
    }

    @Override
    public AicResponse onAction(String action, String payload) {
        // The action must be non-null because a string switch on null throws; unknown actions
        // return null, meaning no direct reply.
        switch (action) {
            case "DLAct_GetActiveSessionVisibleMessages":
                return handleGetVisibleMessages(payload);
            case "DLAct_JumpMessage":
                return handleJumpMessage(payload);
            case "DLAct_Chat":
                return handleJumpChat(payload);
            case "DLAct_AppLoadFinished":
                return handleAppLoadFinished(payload);
            case "DLAct_CurrentTab":
                return handleGetCurrentTab(payload);
            case "DLAct_ClosePanel":
                return handleClosePanel(payload);
            case "DLAct_SendMessageToOtherApp":
                return handleSendMessageToOtherApp(payload);
            case "DLAct_IsAICompanionPlusEnabled":
                return handleIsAICEnabled(payload);
            case "DLAct_ShowMobilePTAIC":
                return handleShowPTAic(payload);
        }

        return null;
    }

    @Override
    public void registerAicUIContext(IAicUIContext context) {
        this.aicUIContext = context;
    }

    @Override
    public void unregisterAicUIContext() {
        this.aicUIContext = null;
    }

    @Override
    public boolean isAicPlusEnabled() {
        return AicPlusManager.getInstance().isEnabled();
    }

    @Override
    public void showAicPlusPage(FragmentActivity activity) {
        AicPlusManager.getInstance().showPage(activity);
    }

    private AicResponse handleAppLoadFinished(String payload) {
        // Reports the tab and session before telling the context the app has loaded; it returns
        // null because the events are already dispatched.
        notifyTabChanged();

        if (aicUIContext != null) {
            aicUIContext.onAppLoaded();
        }

        return null;
    }

    private AicResponse handleGetCurrentTab(String payload) {
        // With no context the tab type is sent as an empty string.
        String currentTab = "";
        if (aicUIContext != null) {
            currentTab = aicUIContext.getCurrentTab();
        }

        JSONObject payloadObj = new JSONObject();
        try {
            payloadObj.put("type", currentTab);
        } catch (JSONException e) {
            Logger2.error(TAG, ErrorUtils.buildMessage(e, new StringBuilder("failed to fill response: ")));
        }

        AicResponse aicResponse =
                new AicResponse("DLEv_CurrentTab");
        aicResponse.payload = payloadObj.toString();
        return aicResponse;
    }

    private AicResponse handleGetVisibleMessages(String payload) {
        JSONObject messages = null;
        if (aicUIContext != null) {
            messages = aicUIContext.getVisibleMessages();
        }

        // Defaults to an empty object so `result` is always present in the reply.
        if (messages == null) {
            messages = new JSONObject();
        }

        JSONObject payloadObj = new JSONObject();
        try {
            // The payload must be JSON with `jsCallId`; otherwise the exception is logged and the
            // reply still goes out with whatever fields were put, possibly `{}`.
            JSONObject payloadJsonObj = new JSONObject(payload);
            String jsCallId = payloadJsonObj.getString("jsCallId");
            payloadObj.put("jsCallId", jsCallId);
            payloadObj.put("returnCode", 0);
            payloadObj.put("result", messages);
        } catch (JSONException e) {
            Logger2.error(TAG, ErrorUtils.buildMessage(e, new StringBuilder("failed to fill response: ")));
        }

        AicResponse aicResponse =
                new AicResponse("DLEv_GetActiveSessionVisibleMessages");
        aicResponse.payload = payloadObj.toString();
        return aicResponse;
    }

    private AicResponse handleClosePanel(String payload) {
        // Only an `AicPlusDialogFragment` host is dismissed; any other fragment, or none, leaves
        // the UI unchanged.
        Fragment fragment = getAppFragment();
        if (fragment instanceof AicPlusDialogFragment) {
            ((AicPlusDialogFragment)fragment).dismiss();
        }
        return null;
    }

    /**
     * payload: { "jsCallId": ..., "params": { "jid": ... } }
     */
    private AicResponse handleJumpChat(String payload) {
        JSONObject payloadObj = new JSONObject();
        try {
            JSONObject payloadJsonObj = new JSONObject(payload);
            String jsCallId = payloadJsonObj.getString("jsCallId");
            String jid = payloadJsonObj.getJSONObject("params").getString("jid");
            payloadObj.put("jsCallId", jsCallId);
            payloadObj.put("returnCode", 0);

            // Navigation runs only after both `jsCallId` and `params.jid` parse; a parse failure
            // skips it but still returns `DLEv_Chat`.
            jumpToChat(getAppFragment(), jid);
        } catch (JSONException e) {
            Logger2.error(TAG, ErrorUtils.buildMessage(e, new StringBuilder("failed to parse payload: ")));
        }

        AicResponse aicResponse =
                new AicResponse("DLEv_Chat");
        aicResponse.payload = payloadObj.toString();
        return aicResponse;
    }

    /**
     * payload: { "jsCallId": ..., "params": { "sessionId": ..., "msgId": ... } }
     */
    private AicResponse handleJumpMessage(String payload) {
        JSONObject payloadObj = new JSONObject();
        try {
            JSONObject payloadJsonObj = new JSONObject(payload);
            JSONObject paramsObj = payloadJsonObj.getJSONObject("params");
            String sessionId = paramsObj.getString("sessionId");
            String msgId = paramsObj.getString("msgId");
            String jsCallId = payloadJsonObj.getString("jsCallId");
            payloadObj.put("jsCallId", jsCallId);
            payloadObj.put("returnCode", 0);

            // A `msgId` of zero or one character counts as no message: `"0"` opens the session via
            // `jumpToChat`, while `"12"` goes to `jumpToMessage`.
            if (StringUtils.isEmpty(msgId) || msgId.length() <= 1) {
                jumpToChat(getAppFragment(), sessionId);
            } else {
                jumpToMessage(getAppFragment(), sessionId, msgId);
            }
        } catch (JSONException e) {
            Logger2.error(TAG, ErrorUtils.buildMessage(e, new StringBuilder("failed to parse payload: ")));
        }

        AicResponse aicResponse =
                new AicResponse("DLEv_JumpMessage");
        aicResponse.payload = payloadObj.toString();
        return aicResponse;
    }

    private JSONObject generateContactAicJsonObj(String payload, String sessionID) {
        try {
            JSONObject paramsObj = new JSONObject();
            paramsObj.put("jid", StringUtils.nullToEmpty(sessionID));
            // A null or empty `sessionID` gives `jid` `""` and `routeType` `"list"`; any other
            // value gives `"detail"`.
            paramsObj.put("routeType", StringUtils.isEmpty(sessionID) ? "list" : "detail");

            JSONObject resultObj = new JSONObject();
            resultObj.put("type", "CONTACTS_CHANGE_ROUTE");
            resultObj.put("value", paramsObj);

            JSONObject payloadObj = new JSONObject();
            // An empty payload yields `jsCallId` `""`; a non-empty payload without `jsCallId`
            // throws, so the method returns null.
            JSONObject payloadJsonObj = StringUtils.isEmpty(payload) ? null : new JSONObject(payload);
            payloadObj.put("jsCallId", payloadJsonObj == null ? "" : payloadJsonObj.getString("jsCallId"));
            payloadObj.put("returnCode", 0);
            payloadObj.put("result", resultObj);
            Logger2.error(TAG, "generateContactAicJsonObj payload: " + payloadObj);
            return payloadObj;
        } catch (JSONException e) {
            Logger2.error(TAG, ErrorUtils.buildMessage(e,
                    new StringBuilder("generateContactAicJsonObj failed to fill response: ")));
        }

        return null;
    }

    private AicResponse handleSendMessageToOtherApp(String payload) {
        String sessionID = "";
        JSONObject payloadObj = null;

        IAicUIContext context = aicUIContext;
        String currentTab = "";
        BaseBundle extraData = null;
        if (context != null) {
            currentTab = context.getCurrentTab();
            extraData = context.getExtraData();

            // With a context, only the `contacts` and `contacts_details` tabs are served and any
            // other tab returns null; without a context, it proceeds with an empty `sessionID`.
            if (!currentTab.equals("contacts") && !currentTab.equals("contacts_details")) {
                Logger2.error(TAG, "handleSendMessageToOtherApp not in contacts tab");
                return null;
            }
        }

        if (extraData != null) {
            // The session comes from the extra-data key `sessionID`, defaulting to an empty
            // string.
            sessionID = extraData.getString("sessionID", "");
        }
        payloadObj = generateContactAicJsonObj(payload, sessionID);

        // The response is returned to the caller rather than dispatched, unlike
        // `notifyContactAicEvent`, which builds the same payload.
        if (payloadObj != null) {
            Logger2.error(TAG, "handleSendMessageToOtherApp payload: " + payloadObj);
            AicResponse aicResponse =
                    new AicResponse("DLEv_RecieveMessageFromOtherApp");
            aicResponse.payload = payloadObj.toString();

            return aicResponse;
        }

        return null;
    }

    private AicResponse handleIsAICEnabled(String payload) {
        AicResponse aicResponse =
                new AicResponse("DLEv_IsAICompanionPlusEnabled");
        try {
            // Uses `optString`, so a missing `jsCallId` becomes `""`; only invalid JSON fails, and
            // then the response has no payload set.
            JSONObject jsCallIdObj = new JSONObject(payload);
            JSONObject payloadObj = new JSONObject();
            JSONObject resultObj = new JSONObject();
            resultObj.put("showBtn", AicPlusManager.getInstance().isEnabled() ? 1 : 0);
            payloadObj.put("jsCallId", jsCallIdObj.optString("jsCallId"));
            payloadObj.put("returnCode", 0);
            payloadObj.put("result", resultObj);
            aicResponse.payload = payloadObj.toString();
        } catch (JSONException e) {
            Logger2.error(TAG, ErrorUtils.buildMessage(e, new StringBuilder("failed to fill response: ")));
        }
        return aicResponse;
    }

    /**
     * 通知开通/关闭 AIC+
     */
    private void notifyAICompanionConfig() {
        // An unsolicited event with no `jsCallId`; `showBtn` is 1 when enabled and 0 otherwise.
        AicResponse aicResponse =
                new AicResponse("DLEv_OnAICompanionPlusUpdate");
        try {
            JSONObject payloadObj = new JSONObject();
            JSONObject resultObj = new JSONObject();
            resultObj.put("showBtn", AicPlusManager.getInstance().isEnabled() ? 1 : 0);
            payloadObj.put("result", resultObj);
            payloadObj.put("returnCode", 0);
            aicResponse.payload = payloadObj.toString();
        } catch (JSONException e) {
            Logger2.error(TAG, ErrorUtils.buildMessage(e, new StringBuilder("failed to fill response: ")));
        }
        AicEventDispatcher.getInstance().dispatch(aicResponse);
    }

    /**
     * 通知 ZPNS 更新
     */
    private void notifyConnectAccountStatusChanged(String payload) {
        AicResponse aicResponse =
                new AicResponse("DLEv_ConnectAccountStatusChanged");
        // An empty payload is sent as `{}`.
        aicResponse.payload = StringUtils.isEmpty(payload) ? new JSONObject().toString() : payload;
        AicEventDispatcher.getInstance().dispatch(aicResponse);
    }

    private void jumpToChat(Fragment fragment, String sessionId) {
        // A null fragment stops everything, including the dismissal below.
        if (fragment == null) return;
        AicChatNavigator chatNavigator = null;
        if (aicUIContext != null) {
            chatNavigator = aicUIContext.getChatNavigator();
        }
        // The context's navigator takes precedence; otherwise generic navigation uses the
        // messenger and the fragment's activity.
        if (chatNavigator != null) {
            chatNavigator.jumpToChatSession(sessionId);
        } else {
            AicChatNavigation.navigateToChat(
                    ZoomServiceHolder.getMessenger(), fragment.getActivity(), sessionId
            );
        }

        // The dialog is dismissed after navigation so the target chat is visible.
        if (fragment instanceof AicPlusDialogFragment) {
            ((AicPlusDialogFragment)fragment).dismiss();
        }
    }

    private void jumpToMessage(Fragment fragment, String sessionId, String msgId) {
        // Requires an attached activity and an available session; if either is missing, nothing
        // happens and the dialog stays open.
        if (fragment == null || fragment.getActivity() == null) return;
        if (!AicChatNavigation.isSessionAvailable(
                ZoomServiceHolder.getMessenger(), sessionId
        )) {
            return;
        }

        AicChatNavigator chatNavigator = null;
        if (aicUIContext != null) {
            chatNavigator = aicUIContext.getChatNavigator();
        }

        if (chatNavigator != null) {
            chatNavigator.jumpToMessage(sessionId, msgId);
        } else {
            AicChatNavigation.navigateToMessage(
                    ZoomServiceHolder.getMessenger(),
                    AicPlusContext.getInstance(), fragment.getActivity(),
                    sessionId, msgId
            );
        }

        if (fragment instanceof AicPlusDialogFragment) {
            ((AicPlusDialogFragment)fragment).dismiss();
        }
    }

    /**
     * Maps the requested page type to its main tab and opens the AIC+ page on it.
     */
    private void openPTAic(String pageTpe) {
        Logger2.error(TAG, StringFormatUtil2.concat("openPTAic: ", pageTpe));
        if (TextUtils.isEmpty(pageTpe)) {
            return;
        }
        // Detail variants collapse to their main tab, so `"mailDetail"` becomes `"mail"`; unknown
        // types pass through unchanged.
        switch (pageTpe) {
            case "mail":
            case "mail detail":
            case "mailDetail":
                pageTpe = "mail";
                break;
            case "calendar":
            case "calendarDetail":
                pageTpe = "calendar";
                break;
            case "docs":
            case "docsDetail":
                pageTpe = "docs";
                break;
            default:
                break;
        }
        // Effectively final copy, needed because the anonymous class below captures it and
        // `pageTpe` was reassigned.
        String type = pageTpe;
        // Replaces any registered context, so later tab queries return this type; the other
        // context methods come from `NativeListenerUIBase`.
        registerAicUIContext(new NativeListenerUIBase() {
            @Override
            public String getCurrentTab() {
                return type;
            }
        });
        // With no front activity, the context is still replaced but no page is shown.
        ZMActivity zmActivity = ZMActivity.getFrontActivity();
        if (zmActivity != null) {
            showAicPlusPage(zmActivity);
        }
    }

    private AicResponse handleShowPTAic(String payload) {
        // Requires `params.type` in the payload and always returns null, since the page opens
        // directly.
        if (StringUtils.isEmpty(payload)) {
            return null;
        }
        try {
            JSONObject jsonObj = new JSONObject(payload);
            JSONObject paramObj = jsonObj.getJSONObject("params");
            openPTAic(paramObj.getString("type"));
        } catch (JSONException e) {
            Logger2.error(TAG, ErrorUtils.buildMessage(e, new StringBuilder("failed to parse payload: ")));
        }
        return null;
    }
}
