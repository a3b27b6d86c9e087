// Stand-in for the native meeting engine's AI companion helper: the meeting's query switch, state and who may ask.
package us.zoom.internal.jni.helper;

import com.belrozo.videobox.ptapp.ZmPTApp;
import us.zoom.proguard.SdkErrorMapper;
import us.zoom.sdk.ZoomSDKAICompanionQuerySettingOptions;

public final class ZoomMeetingSDKAICompanionHelper {
    private static final ZoomMeetingSDKAICompanionHelper INSTANCE = new ZoomMeetingSDKAICompanionHelper();
    private boolean querySupported = true;
    private boolean queryEnabled;
    /** 0 off, 1 enabled but not started, 2 started. */
    private int queryState;
    private int querySetting;

    public static ZoomMeetingSDKAICompanionHelper getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isQuerySupported() {
        return querySupported;
    }

    public synchronized boolean isQueryEnabled() {
        return queryEnabled;
    }

    public synchronized int getQueryState() {
        return queryState;
    }

    /** The local user may ask when query is on and the meeting is running. */
    public synchronized boolean canUseQuery() {
        return queryEnabled && ZmPTApp.getInstance().getConfApp().isInMeeting();
    }

    /** Only the host side changes who may ask. */
    public boolean canChangeQuerySetting() {
        ZmPTApp.ConfUser me = ZmPTApp.getInstance().getConfApp().getMyself();
        return me != null && (me.host || me.coHost);
    }

    public int changeQuerySettings(ZoomSDKAICompanionQuerySettingOptions options) {
        if (options == null) {
            return SdkErrorMapper.INVALID_PARAMETER;
        }
        if (!canChangeQuerySetting()) {
            return SdkErrorMapper.NO_PERMISSION;
        }
        synchronized (this) {
            querySetting = options.ordinal();
        }
        return SdkErrorMapper.SUCCESS;
    }

    private final java.util.List<String> questions = new java.util.ArrayList<>();

    /** The host side starts the query at once (state 2); others may not. */
    public int startQuery() {
        if (!canUseQuery()) {
            return SdkErrorMapper.WRONG_USAGE;
        }
        if (!canChangeQuerySetting()) {
            return SdkErrorMapper.NO_PERMISSION;
        }
        synchronized (this) {
            queryState = 2;
        }
        return SdkErrorMapper.SUCCESS;
    }

    /** A question is taken only while the query runs. */
    public synchronized int sendQuery(String question) {
        if (queryState != 2 || question == null || question.isEmpty()) {
            return SdkErrorMapper.WRONG_USAGE;
        }
        questions.add(question);
        return SdkErrorMapper.SUCCESS;
    }

    /** The host's answer to a start request of the given kind; approving starts the query. */
    public int answerStartRequest(long senderId, int requestType, boolean approve) {
        if (!canChangeQuerySetting()) {
            return SdkErrorMapper.NO_PERMISSION;
        }
        if (approve) {
            synchronized (this) {
                queryState = requestType;
            }
        }
        return SdkErrorMapper.SUCCESS;
    }

    public synchronized int getQuerySetting() {
        return querySetting;
    }
}
