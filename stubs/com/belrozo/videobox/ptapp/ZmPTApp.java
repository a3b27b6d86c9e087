// Stand-in for the native meeting engine's process app (auth, domain, sign-in, the current meeting): keeps state, no media, no network.
package com.belrozo.videobox.ptapp;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import us.zoom.internal.event.SDKConfFlowEventHandler;
import us.zoom.internal.event.SDKCustomEventHandler;
import us.zoom.internal.jni.bean.MeetingParameterInternal;

public class ZmPTApp {
    /** Conference flow statuses the engine reports (read by MeetingStatusMapper). */
    public static final int CONF_STATUS_IDLE = 0;
    public static final int CONF_STATUS_CONNECTING = 1;
    public static final int CONF_STATUS_INMEETING = 2;
    public static final int CONF_STATUS_DISCONNECTING = 4;
    public static final int CONF_STATUS_ENDED = 5;
    public static final int CONF_STATUS_FAILED = 6;

    private static final ZmPTApp INSTANCE = new ZmPTApp();
    private final SdkApp sdkApp = new SdkApp();
    private final LoginApp loginApp = new LoginApp();
    private final CommonApp commonApp = new CommonApp();
    private final ConfApp confApp = new ConfApp();
    private final Handler engineThread = new Handler(Looper.getMainLooper());

    public static ZmPTApp getInstance() {
        return INSTANCE;
    }

    public SdkApp getSdkApp() {
        return sdkApp;
    }

    public LoginApp getLoginApp() {
        return loginApp;
    }

    public CommonApp getCommonApp() {
        return commonApp;
    }

    private final com.belrozo.videobox.common.user.PTUserSetting userSetting = new com.belrozo.videobox.common.user.PTUserSetting();

    /** The signed-in users' account settings as the engine keeps them. */
    public com.belrozo.videobox.common.user.PTUserSetting getUserSetting() {
        return userSetting;
    }

    public ConfApp getConfApp() {
        return confApp;
    }

    private final UserApp userApp = new UserApp();

    /** The signed-in user as the engine knows them. */
    public UserApp getUserApp() {
        return userApp;
    }

    /** The signed-in user's own details. */
    public class UserApp {
        private String myName = "";

        /** The user's display name; empty while no user is signed in or none was set. */
        public String getMyName() {
            return myName;
        }

        public void setMyName(String name) {
            myName = name == null ? "" : name;
        }

        /** The signed-in user's profile; null while no user is signed in. */
        public com.belrozo.videobox.common.user.PTUserProfile getCurrentUserProfile() {
            return us.zoom.proguard.UserProfileProvider.getUserProfile();
        }
    }

    /** SDK authentication and domain. */
    public class SdkApp {
        /** -1 until a token has been checked. */
        private int authResult = -1;
        private String jwtToken;
        private String domain;
        private final String clientGuid = UUID.randomUUID().toString();
        private long sinkHandle;
        private int dscp;
        private int dscpMethod;
        private boolean dscpSocket;

        public void setPTAppAPI4SDKSnk(long handle) {
            sinkHandle = handle;
        }

        /**
         * Checks the token: a blank one does not start a request. The result is known at once and
         * reaches the PTUI auth listeners before this returns (no server to wait for).
         */
        public boolean sdk_Auth(String token) {
            if (TextUtils.isEmpty(token) || TextUtils.isEmpty(token.trim())) {
                return false;
            }
            jwtToken = token;
            // 3023: the engine's code for a token it cannot read (contains white space).
            final int result = token.trim().equals(token) && !token.contains(" ") ? 0 : 3023;
            authResult = result;
            PTUI.getInstance().dispatchSDKAuth(result);
            return true;
        }

        public int getSdkAuthResult() {
            return authResult;
        }

        public String getClientGUID() {
            return clientGuid;
        }

        /** The key part of the token accepted (its first segment). */
        public String getSDKKey() {
            if (jwtToken == null || authResult != 0) {
                return "";
            }
            int dot = jwtToken.indexOf('.');
            return dot < 0 ? jwtToken : jwtToken.substring(0, dot);
        }

        /** Accepts "http(s)://host" with a host name. */
        public boolean configZoomDomain(String webDomain) {
            Uri uri = webDomain == null ? null : Uri.parse(webDomain);
            if (uri == null || TextUtils.isEmpty(uri.getHost())
                    || !("https".equals(uri.getScheme()) || "http".equals(uri.getScheme()))) {
                return false;
            }
            domain = webDomain;
            return true;
        }

        /** A switch while signed in needs force. */
        public boolean switchDomain(String newDomain, boolean force) {
            if (loginApp.isWebSignedOn() && !force) {
                return false;
            }
            if (!configZoomDomain(newDomain)) {
                return false;
            }
            if (loginApp.isWebSignedOn()) {
                loginApp.g(0);
            }
            return true;
        }

        public String getDomain() {
            return domain;
        }

        public String generateSSOLoginURL(String vanityUrl) {
            if (domain == null || TextUtils.isEmpty(vanityUrl)) {
                return null;
            }
            Uri uri = Uri.parse(domain);
            return uri.getScheme() + "://" + vanityUrl + "." + uri.getHost() + "/saml/login?from=sdk";
        }

        /** An SSO answer carries the sign-in code; with one the user is signed on. */
        public boolean handleSSOLoginURIProtocol(String uri) {
            Uri parsed = Uri.parse(uri);
            String code = parsed.isHierarchical() ? parsed.getQueryParameter("code") : null;
            if (TextUtils.isEmpty(code)) {
                return false;
            }
            loginApp.signOn(101);
            return true;
        }

        public void configSdkDSCP(int dscp, int method, boolean isSocket) {
            this.dscp = dscp;
            this.dscpMethod = method;
            this.dscpSocket = isSocket;
        }

        /** Meeting links (join/start) are run as URL actions. */
        public boolean handleZoomWebUrl(String url) {
            return confApp.onUrlAction(url);
        }
    }

    /** The signed-in web user. */
    public class LoginApp {
        private boolean webSignedOn;
        /** 0: no saved login; 100 and 101: the kinds of saved login. */
        private int ptLoginType;

        private boolean loggedIn;

        /** The client's login app holds a session (it then owns the microphone's voice sample). */
        public boolean isLoggedIn() {
            return loggedIn;
        }

        public void setLoggedIn(boolean loggedIn) {
            this.loggedIn = loggedIn;
        }


        /** The web purchase page showed its plans; the engine counts it for the account's upgrade prompts. */
        public void onPlanScreenDisplayed() {
        }

        public void setWebSignedOn(boolean signedOn) {
            webSignedOn = signedOn;
        }

        public boolean isWebSignedOn() {
            return webSignedOn;
        }

        /** The host of the web domain the client works with (as configured for the SDK); "" when none is set. */
        public String getWebDomain() {
            String domain = sdkApp.getDomain();
            if (domain == null) {
                return "";
            }
            String host = Uri.parse(domain).getHost();
            return host == null ? domain : host;
        }

        public int getPTLoginType() {
            return ptLoginType;
        }

        void signOn(int loginType) {
            ptLoginType = loginType;
            webSignedOn = true;
            engineThread.post(() -> {
                PTUI.getInstance().dispatchPTAppEvent(0, 0);
                ZMPTIMeetingMgr.getInstance().dispatchWebLogin(0);
            });
        }

        /** Logout: the result (0) reaches PTUI listeners as event 1. */
        public void g(int reason) {
            webSignedOn = false;
            ptLoginType = 0;
            engineThread.post(() -> PTUI.getInstance().dispatchPTAppEvent(1, 0));
        }

        /** Auto login with the saved login of that type; 1 when there is none. */
        public int b(int loginType) {
            if (ptLoginType != loginType) {
                return 1;
            }
            signOn(loginType);
            return 0;
        }

        /** Auto login of an SSO user. */
        public int q0() {
            return b(101);
        }
    }

    public class CommonApp {
        private boolean avayaEnabled;

        /** Records a user interaction for the engine's telemetry (event, action, tab, feature, device). */
        public void trackingClientInteract(int eventLocation, int action, String extra, int tab, int feature,
                                           long time, String deviceId, String extra2, int source) {
        }

        /**
         * Records an interaction on a home tab (tab, action, location and the five state flags of the
         * tab) for the engine's telemetry.
         */
        public void trackingHomeTabInteract(int tab, int action, int location, boolean flag1, boolean flag2,
                                            boolean flag3, boolean flag4, boolean flag5) {
        }

        private String survivabilityModeLearnMoreLink = "";

        /** The help page about disaster (survivability) mode that the account's web settings name; "" when unset. */
        public String getSurvivabilityModeLearnMoreLink() {
            return survivabilityModeLearnMoreLink;
        }

        public void setSurvivabilityModeLearnMoreLink(String link) {
            survivabilityModeLearnMoreLink = link == null ? "" : link;
        }

        /** True when the account places calls through the Avaya integration instead of the SIP phone integration. */
        public boolean isAvayaEnabled() {
            return avayaEnabled;
        }

        public void setAvayaEnabled(boolean enabled) {
            avayaEnabled = enabled;
        }

        public void unInitializeForSDK() {
            sdkApp.authResult = -1;
            sdkApp.jwtToken = null;
        }
    }

    /** One user of the meeting. */
    public static final class ConfUser {
        public final long nodeId;
        public final String name;
        public boolean host;
        public boolean audioMuted = true;
        /** Audio connection: 0 VoIP, 1 phone, 2 none. */
        public int audioType;
        public boolean videoOn;
        public boolean coHost;
        /** In the waiting room. */
        public boolean inSilentMode;
        public boolean inBOMeeting;
        /** The name given in the meeting, null while the join name stands. */
        public String renamedTo;

        ConfUser(long nodeId, String name, boolean host) {
            this.nodeId = nodeId;
            this.name = name;
            this.host = host;
        }
    }

    /** The current meeting: status, users (this user first), share and recording. */
    public class ConfApp {
        private final MeetingHelper meetingHelper = new MeetingHelper();
        private String giftUpgradeUrl;

        /** The page where the host of a gifted meeting can upgrade; null when the meeting has none. */
        public String getGiftUpgradeUrl() {
            return giftUpgradeUrl;
        }

        public void setGiftUpgradeUrl(String url) {
            giftUpgradeUrl = url;
        }

        /** The engine's list of the user's scheduled meetings. */
        public MeetingHelper getMeetingHelper() {
            return meetingHelper;
        }

        private static final long FIRST_NODE_ID = 16778240L;
        private int confStatus = CONF_STATUS_IDLE;
        private long meetingNo;
        private String callId = "";
        private String joinUrl;
        private MeetingInfoProtos.MeetingInfoProto meetingItem;
        private final Map<Long, ConfUser> users = new LinkedHashMap<>();
        private long myNodeId;
        private long nextNodeId = FIRST_NODE_ID;
        private long sharingNodeId;
        private boolean recording;
        private int callOutStatus;

        public int getConfStatus() {
            return confStatus;
        }

        public boolean isInMeeting() {
            return confStatus == CONF_STATUS_INMEETING;
        }

        public String getActiveCallId() {
            return confStatus == CONF_STATUS_IDLE ? "" : callId;
        }

        public long getActiveMeetingNo() {
            return confStatus == CONF_STATUS_IDLE ? 0L : meetingNo;
        }

        public String getJoinMeetingUrl() {
            return joinUrl;
        }

        /** The item of the current meeting, or null outside one. */
        public MeetingInfoProtos.MeetingInfoProto getMeetingItem() {
            return confStatus == CONF_STATUS_IDLE ? null : meetingItem;
        }

        /** The item of the active meeting (same as getMeetingItem), or null outside one. */
        public MeetingInfoProtos.MeetingInfoProto getActiveMeetingItem() {
            return getMeetingItem();
        }

        public int getCallOutStatus() {
            return callOutStatus;
        }

        public boolean isCallOutInProgress(String number) {
            return callOutStatus == 1;
        }

        public long getMyNodeId() {
            return myNodeId;
        }

        public List<Long> getUserList() {
            return new ArrayList<>(users.keySet());
        }

        public ConfUser getUser(long nodeId) {
            return users.get(nodeId);
        }

        public ConfUser getMyself() {
            return users.get(myNodeId);
        }

        public long getSharingNodeId() {
            return sharingNodeId;
        }

        public void setSharingNodeId(long nodeId) {
            sharingNodeId = nodeId;
        }

        private boolean proctoringModeStarted;
        private boolean shareScreenNeedDisabled;

        /** Whether screen sharing is turned off for this device (by the account or an admin). */
        public boolean isShareScreenNeedDisabled() {
            return shareScreenNeedDisabled;
        }

        /** Starts sharing this screen straight to the room with that sharing key (audio too when asked). */
        public boolean startDirectShare(String sharingKey, boolean shareAudio) {
            if (shareScreenNeedDisabled || sharingKey == null || sharingKey.isEmpty()) {
                return false;
            }
            return true;
        }

        /** The meeting's proctoring mode is on (no sharing then). */
        public boolean isProctoringModeStarted() {
            return proctoringModeStarted;
        }

        public void setProctoringModeStarted(boolean started) {
            proctoringModeStarted = started;
        }

        public boolean isRecording() {
            return recording;
        }

        private boolean f2fMeeting;

        /** The meeting in progress is an in-person (face-to-face) meeting: its link carried f2f=1. */
        public boolean isF2FMeeting() {
            return confStatus != CONF_STATUS_IDLE && f2fMeeting;
        }

        public void setRecording(boolean recording) {
            this.recording = recording;
        }

        /** This device's name, which a join uses when the user has no name of their own. */
        public String getDeviceUserName() {
            return android.os.Build.MODEL == null ? "" : android.os.Build.MODEL;
        }

        /**
         * Joins a meeting in a special mode (1 = as the companion of the paired room) as a /join link
         * would; mode 1 puts this device in companion mode. False when busy or the number is not positive.
         */
        public boolean joinMeetingBySpecialMode(int mode, long meetingNumber, String screenName, String password,
                String vanityId, Object extra, String zak) {
            if (meetingNumber <= 0) {
                return false;
            }
            String domain = getSdkApp().getDomain() == null ? "" : getSdkApp().getDomain();
            Uri.Builder url = Uri.parse((domain.contains("://") ? domain : "https://" + domain) + "/join").buildUpon()
                    .appendQueryParameter("confno", String.valueOf(meetingNumber));
            if (!TextUtils.isEmpty(password)) {
                url.appendQueryParameter("pwd", password);
            }
            if (!TextUtils.isEmpty(screenName)) {
                url.appendQueryParameter("uname", screenName);
            }
            if (!onUrlAction(url.build().toString())) {
                return false;
            }
            us.zoom.proguard.CompanionModeManager.getInstance().setInCompanionMode(mode == 1);
            return true;
        }

        /**
         * Runs a /join or /start link: CONNECTING at once, then the meeting parameters and
         * INMEETING with this user in the list. False when busy or the link names no meeting.
         */
        public boolean onUrlAction(String url) {
            if (url == null || confStatus != CONF_STATUS_IDLE) {
                return false;
            }
            Uri uri = Uri.parse(url);
            String path = uri.getPath();
            boolean start = "/start".equals(path);
            if (!start && !"/join".equals(path)) {
                return false;
            }
            long number;
            try {
                number = Long.parseLong(uri.getQueryParameter("confno"));
            } catch (NumberFormatException | NullPointerException e) {
                return false;
            }
            String name = uri.getQueryParameter("uname");
            final boolean host = start && !TextUtils.isEmpty(uri.getQueryParameter("zak"));
            final String displayName = name == null ? "" : name;
            meetingNo = number;
            callId = UUID.randomUUID().toString();
            joinUrl = url;
            f2fMeeting = "1".equals(uri.getQueryParameter("f2f"));
            meetingItem = new MeetingInfoProtos.MeetingInfoProto(number, uri.getQueryParameter("topic"),
                    uri.buildUpon().clearQuery().appendQueryParameter("confno", String.valueOf(number)).build().toString(),
                    uri.getQueryParameter("pwd"));
            setConfStatus(CONF_STATUS_CONNECTING, 0);
            engineThread.post(() -> {
                // A leave while connecting wins.
                if (confStatus != CONF_STATUS_CONNECTING) {
                    return;
                }
                users.clear();
                myNodeId = nextNodeId++;
                users.put(myNodeId, new ConfUser(myNodeId, displayName, host));
                MeetingParameterInternal parameter = new MeetingParameterInternal();
                parameter.meetingNumber = meetingNo;
                parameter.meetingHost = host ? displayName : null;
                parameter.meetingTopic = uri.getQueryParameter("topic");
                SDKCustomEventHandler.getInstance().dispatchMeetingParameter(parameter);
                setConfStatus(CONF_STATUS_INMEETING, 0);
                if (f2fMeeting) {
                    // An in-person meeting starts on its own once joined (conference event 8).
                    notifyMeetingUI(8);
                }
            });
            return true;
        }

        /**
         * Another user joins the meeting in progress; the conference sink hears the join. Null
         * outside a meeting.
         */
        /** A user of the meeting sends an emoji reaction (the SDKEmojiReactionType ordinal). */
        public void sendEmojiReaction(final long nodeId, final int reactionType) {
            if (users.containsKey(nodeId)) {
                us.zoom.internal.event.SDKCustomEventHandler.getInstance().dispatchCustom(l -> l.onEmojiReactionReceived(nodeId, reactionType));
            }
        }

        public ConfUser addUser(String name) {
            if (confStatus != CONF_STATUS_INMEETING) {
                return null;
            }
            long nodeId = nextNodeId++;
            ConfUser user = new ConfUser(nodeId, name == null ? "" : name, false);
            users.put(nodeId, user);
            final List<Long> joined = new ArrayList<>();
            joined.add(nodeId);
            us.zoom.internal.event.SDKConfUIEventHandler.getInstance().dispatch(l -> l.onUserJoinEvent(joined));
            return user;
        }

        /** A user other than this one leaves; the conference sink hears it. False when unknown. */
        public boolean removeUser(long nodeId) {
            if (nodeId == myNodeId || users.remove(nodeId) == null) {
                return false;
            }
            final List<Long> left = new ArrayList<>();
            left.add(nodeId);
            us.zoom.internal.event.SDKConfUIEventHandler.getInstance().dispatch(l -> l.onUserLeftEvent(left));
            return true;
        }

        /**
         * The host opens a breakout room with its users (breakout-room id to name); the host gets
         * the admin and data rights. False unless this user hosts the meeting in progress.
         */
        public boolean openBreakoutRoom(String boId, String name, Map<String, String> boUsers) {
            ConfUser me = getMyself();
            if (!isInMeeting() || me == null || !me.host) {
                return false;
            }
            us.zoom.internal.BOController bo = us.zoom.internal.BOController.getInstance();
            bo.addBOMeeting(boId, name, boUsers);
            bo.setBOStatus(2);
            bo.onHasAdminRightsNotification(myNodeId);
            return true;
        }

        /** A user in an open room asks the host for help. False when the user is in no room. */
        public boolean requestHelp(String boUserId) {
            us.zoom.internal.BOController bo = us.zoom.internal.BOController.getInstance();
            if (!bo.isBOStarted() || bo.getBOUserName(boUserId) == null) {
                return false;
            }
            bo.onHelpRequestReceived(boUserId);
            return true;
        }

        /** Leaves (or ends, for the host) the meeting: DISCONNECTING, then ENDED and the conf instance gone. */
        public void leave(boolean leaveOnly) {
            if (confStatus == CONF_STATUS_IDLE || confStatus == CONF_STATUS_DISCONNECTING) {
                return;
            }
            setConfStatus(CONF_STATUS_DISCONNECTING, 0);
            engineThread.post(() -> {
                users.clear();
                myNodeId = 0L;
                sharingNodeId = 0L;
                us.zoom.internal.jni.helper.ZoomMeetingSDKShareHelper.getInstance().stopDocsShare();
                us.zoom.internal.jni.helper.ZoomMeetingSDKCloseCaptionHelper.getInstance().setCaptionState(false, false);
                recording = false;
                proctoringModeStarted = false;
                callOutStatus = 0;
                meetingNo = 0L;
                joinUrl = null;
                meetingItem = null;
                if (f2fMeeting) {
                    // The meeting UI hears that leaving completed (conference event 1).
                    notifyMeetingUI(1);
                    f2fMeeting = false;
                }
                us.zoom.internal.BOController.getInstance().onMeetingEnded();
                setConfStatus(CONF_STATUS_ENDED, 0);
                confStatus = CONF_STATUS_IDLE;
                PTAppAPI4SDKSinkUI.getInstance().dispatchVideoConfInstanceDestroyed();
            });
        }

        /** Conference event [cmd] to the meeting UI observers, as the engine's meeting UI sink hands it on. */
        private void notifyMeetingUI(int cmd) {
            us.zoom.proguard.ConfInstInfo info = new us.zoom.proguard.ConfInstInfo(
                    us.zoom.proguard.ConfInstanceMgr.getInstance().getCurrentConfType(), 0);
            us.zoom.proguard.AppContext2.INSTANCE.callbacks().meetingObservers().dispatch(o -> {
                o.onConfStatusChangedCmd(info, cmd, 0L);
                return kotlin.Unit.INSTANCE;
            });
        }

        private void setConfStatus(int status, int ret) {
            confStatus = status;
            SDKConfFlowEventHandler.getInstance().dispatchConfFlowChanged(status, ret, 0);
            ZMPTIMeetingMgr.getInstance().dispatchCallStatusChanged(status);
        }
    }
}
