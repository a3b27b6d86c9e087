package us.zoom.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Entry point of the meeting SDK: initialize once with the app's JWT, then get the services.
 * Every service getter returns null until initialization has succeeded.
 * <p>
 * The services are held here for now (the implementations in us.zoom.internal.impl wait for the
 * native engine); they keep the meeting state themselves: the join or start request, the meeting
 * status with its listeners, and the users of the meeting.
 */
public class ZoomSDK {
    private static ZoomSDK instance;

    private boolean initialized;
    private String domain;
    private String jwtToken;
    private LocalMeetingService meetingService;
    private LocalInMeetingService inMeetingService;
    private LocalSettingsHelper meetingSettingsHelper;
    private LocalSmsService smsService;

    public static synchronized ZoomSDK getInstance() {
        if (instance == null) {
            instance = new ZoomSDK();
        }
        return instance;
    }

    /**
     * The result always arrives through the listener: 0 when ready, 101 when the domain is
     * missing. A repeat call with the token already accepted reports 0 again.
     */
    public void initialize(Context context, ZoomSDKInitializeListener listener, ZoomSDKInitParams params) {
        if (context == null) {
            throw new NullPointerException("context cannot be null");
        }
        if (params == null) {
            throw new NullPointerException("ZoomSDKInitParams cannot be null");
        }
        if (TextUtils.isEmpty(params.jwtToken)) {
            throw new NullPointerException("jwtToken cannot be null");
        }
        if (listener == null) {
            throw new NullPointerException("listener cannot be null");
        }
        if (initialized && params.jwtToken.equals(jwtToken)) {
            listener.onZoomSDKInitializeResult(0, 0);
            return;
        }
        if (TextUtils.isEmpty(params.domain)) {
            listener.onZoomSDKInitializeResult(101, 0);
            return;
        }
        // "https://host" and "host" name the same domain.
        String[] parts = params.domain.split("://");
        domain = parts[parts.length - 1];
        jwtToken = params.jwtToken;
        initialized = true;
        listener.onZoomSDKInitializeResult(0, 0);
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * The web domain given to initialize, without its scheme.
     */
    public String getDomain() {
        return domain;
    }

    public MeetingService getMeetingService() {
        if (!initialized) {
            return null;
        }
        if (meetingService == null) {
            meetingService = new LocalMeetingService();
        }
        return meetingService;
    }

    public InMeetingService getInMeetingService() {
        if (!initialized) {
            return null;
        }
        if (inMeetingService == null) {
            inMeetingService = new LocalInMeetingService();
        }
        return inMeetingService;
    }

    public MeetingSettingsHelper getMeetingSettingsHelper() {
        if (!initialized) {
            return null;
        }
        if (meetingSettingsHelper == null) {
            meetingSettingsHelper = new LocalSettingsHelper();
        }
        return meetingSettingsHelper;
    }

    public SmsService getSmsService() {
        if (!initialized) {
            return null;
        }
        if (smsService == null) {
            smsService = new LocalSmsService();
        }
        return smsService;
    }

    private LocalInMeetingService localInMeeting() {
        return (LocalInMeetingService) getInMeetingService();
    }

    /**
     * Checks the request like the SDK does, records it, and runs the meeting's status changes:
     * CONNECTING at once, then the meeting parameters and INMEETING on the main thread.
     */
    final class LocalMeetingService implements MeetingService {
        private final List<MeetingServiceListener> listeners = new CopyOnWriteArrayList<>();
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private MeetingStatus meetingStatus = MeetingStatus.MEETING_STATUS_IDLE;
        /** The last join request accepted, and its options. */
        JoinMeetingParams joinParams;
        JoinMeetingOptions joinOptions;
        /** The last start request accepted, and its options. */
        StartMeetingParams startParams;
        MeetingOptions startOptions;

        @Override
        public void addListener(MeetingServiceListener listener) {
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }

        @Override
        public void removeListener(MeetingServiceListener listener) {
            listeners.remove(listener);
        }

        @Override
        public MeetingStatus getMeetingStatus() {
            return meetingStatus;
        }

        @Override
        public int joinMeetingWithParams(Context context, JoinMeetingParams param, JoinMeetingOptions options) {
            if (meetingStatus != MeetingStatus.MEETING_STATUS_IDLE) {
                return 101;
            }
            if (context == null || param == null) {
                return 99;
            }
            long meetingNumber = 0L;
            if (TextUtils.isEmpty(param.join_token)) {
                boolean hasNumber = !TextUtils.isEmpty(param.meetingNo);
                boolean hasVanity = !TextUtils.isEmpty(param.vanityID);
                if (hasNumber == hasVanity) {
                    return 99;
                }
                if (hasNumber) {
                    meetingNumber = parseMeetingNumber(param.meetingNo);
                    if (meetingNumber == 0L) {
                        return 99;
                    }
                }
            } else if (!TextUtils.isEmpty(param.meetingNo)) {
                meetingNumber = parseMeetingNumber(param.meetingNo);
            }
            joinParams = param;
            joinOptions = options;
            String name = param.displayName == null ? "" : param.displayName.replaceAll("\n", "");
            launch(meetingNumber, name, InMeetingUserInfo.InMeetingUserRole.USERROLE_ATTENDEE);
            return 0;
        }

        @Override
        public int startMeetingWithParams(Context context, StartMeetingParams param, MeetingOptions options) {
            if (meetingStatus != MeetingStatus.MEETING_STATUS_IDLE) {
                return 101;
            }
            if (context == null || param == null) {
                return 99;
            }
            // No user is signed in to the SDK, so only a start with the host's token is possible.
            if (!(param instanceof StartMeetingParamsWithoutLogin)) {
                return 99;
            }
            if (!TextUtils.isEmpty(param.meetingNo) && !TextUtils.isEmpty(param.vanityID)) {
                return 99;
            }
            StartMeetingParamsWithoutLogin host = (StartMeetingParamsWithoutLogin) param;
            if (TextUtils.isEmpty(host.zoomAccessToken)) {
                return 99;
            }
            if (host.userType < -1 || host.userType > 4) {
                return 99;
            }
            long meetingNumber = 0L;
            if (!TextUtils.isEmpty(param.meetingNo)) {
                meetingNumber = parseMeetingNumber(param.meetingNo);
                if (meetingNumber == 0L && host.userType == 0 && TextUtils.isEmpty(param.vanityID)) {
                    return 99;
                }
            } else if (host.userType == 0 && TextUtils.isEmpty(param.vanityID)) {
                return 99;
            }
            startParams = param;
            startOptions = options;
            String name = host.displayName == null ? "" : host.displayName.replaceAll("\n", "");
            launch(meetingNumber, name, InMeetingUserInfo.InMeetingUserRole.USERROLE_HOST);
            return 0;
        }

        @Override
        public void leaveCurrentMeeting(boolean bEnd) {
            if (meetingStatus == MeetingStatus.MEETING_STATUS_IDLE) {
                return;
            }
            setStatus(MeetingStatus.MEETING_STATUS_DISCONNECTING);
            mainHandler.post(() -> {
                setStatus(MeetingStatus.MEETING_STATUS_ENDED);
                localInMeeting().clear();
                setStatus(MeetingStatus.MEETING_STATUS_IDLE);
            });
        }

        private void launch(long meetingNumber, String displayName, InMeetingUserInfo.InMeetingUserRole role) {
            setStatus(MeetingStatus.MEETING_STATUS_CONNECTING);
            mainHandler.post(() -> {
                // A leave during connecting wins.
                if (meetingStatus != MeetingStatus.MEETING_STATUS_CONNECTING) {
                    return;
                }
                MeetingParameter parameter = new MeetingParameter();
                parameter.meeting_number = meetingNumber;
                parameter.meeting_host = role == InMeetingUserInfo.InMeetingUserRole.USERROLE_HOST ? displayName : null;
                for (MeetingServiceListener listener : listeners) {
                    listener.onMeetingParameterNotification(parameter);
                }
                localInMeeting().enter(displayName, role);
                setStatus(MeetingStatus.MEETING_STATUS_INMEETING);
            });
        }

        private void setStatus(MeetingStatus status) {
            meetingStatus = status;
            for (MeetingServiceListener listener : listeners) {
                listener.onMeetingStatusChanged(status, 0, 0);
            }
        }

        private long parseMeetingNumber(String meetingNo) {
            try {
                return Long.parseLong(meetingNo.trim());
            } catch (NumberFormatException e) {
                return 0L;
            }
        }
    }

    /**
     * The users of the current meeting, starting with this user, who enters when the meeting
     * service reaches INMEETING.
     */
    final class LocalInMeetingService implements InMeetingService {
        private static final long FIRST_USER_ID = 16778240L;
        private final Map<Long, LocalUserInfo> users = new LinkedHashMap<>();
        private final LocalShareController shareController = new LocalShareController();
        private final LocalBOController boController = new LocalBOController();
        private final LocalRemoteController remoteController = new LocalRemoteController();
        private long myUserId;
        private long nextUserId = FIRST_USER_ID;
        private boolean webinar;

        void enter(String displayName, InMeetingUserInfo.InMeetingUserRole role) {
            users.clear();
            myUserId = nextUserId++;
            users.put(myUserId, new LocalUserInfo(myUserId, displayName, role));
        }

        void clear() {
            users.clear();
            myUserId = 0L;
            webinar = false;
        }

        private boolean inMeeting() {
            MeetingStatus status = getMeetingService().getMeetingStatus();
            return status == MeetingStatus.MEETING_STATUS_INMEETING || status == MeetingStatus.MEETING_STATUS_LOCKED
                    || status == MeetingStatus.MEETING_STATUS_UNLOCKED;
        }

        @Override
        public boolean isWebinarMeeting() {
            return inMeeting() && webinar;
        }

        @Override
        public long getMyUserID() {
            return inMeeting() ? myUserId : 0L;
        }

        @Override
        public List<Long> getInMeetingUserList() {
            if (!inMeeting()) {
                return null;
            }
            return new ArrayList<>(users.keySet());
        }

        @Override
        public InMeetingUserInfo getUserInfoById(long userId) {
            if (!inMeeting()) {
                return null;
            }
            return users.get(userId);
        }

        @Override
        public void leaveCurrentMeeting(boolean end) {
            // Only the host can end the meeting for everyone; anyone else just leaves.
            LocalUserInfo me = users.get(myUserId);
            boolean host = me != null && me.getInMeetingUserRole() == InMeetingUserInfo.InMeetingUserRole.USERROLE_HOST;
            getMeetingService().leaveCurrentMeeting(host && end);
        }

        @Override
        public InMeetingShareController getInMeetingShareController() {
            return shareController;
        }

        @Override
        public InMeetingRemoteController getInMeetingRemoteController() {
            return remoteController;
        }

        @Override
        public InMeetingBOController getInMeetingBOController() {
            return boController;
        }
    }

    static final class LocalUserInfo implements InMeetingUserInfo {
        private final long userId;
        private final String userName;
        private final InMeetingUserRole role;

        LocalUserInfo(long userId, String userName, InMeetingUserRole role) {
            this.userId = userId;
            this.userName = userName;
            this.role = role;
        }

        @Override
        public long getUserId() {
            return userId;
        }

        @Override
        public String getUserName() {
            return userName;
        }

        @Override
        public InMeetingUserRole getInMeetingUserRole() {
            return role;
        }
    }

    /**
     * Keeps the share listeners and the share sources; nobody shares until a source is reported.
     */
    static final class LocalShareController implements InMeetingShareController {
        private final List<InMeetingShareListener> listeners = new CopyOnWriteArrayList<>();
        private final Map<Long, ZoomSDKSharingSourceInfo> sources = new LinkedHashMap<>();

        @Override
        public void addListener(InMeetingShareListener listener) {
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }

        @Override
        public void removeListener(InMeetingShareListener listener) {
            listeners.remove(listener);
        }

        @Override
        public boolean isOtherSharing() {
            long me = getInstance().getInMeetingService().getMyUserID();
            for (ZoomSDKSharingSourceInfo info : sources.values()) {
                if (info.getUserID() != me) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean isSharingOut() {
            long me = getInstance().getInMeetingService().getMyUserID();
            for (ZoomSDKSharingSourceInfo info : sources.values()) {
                if (info.getUserID() == me) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Remote control needs a user who shares and has granted this user control of that share.
     */
    final class LocalRemoteController implements InMeetingRemoteController {
        /** Users whose share this user may control. */
        private final Set<Long> grantedBy = new HashSet<>();

        @Override
        public MobileRTCSDKError remoteControlSingleMove(long userId, float x, float y) {
            if (getInMeetingService().getUserInfoById(userId) == null) {
                return MobileRTCSDKError.SDKERR_WRONG_USAGE;
            }
            if (!grantedBy.contains(userId)) {
                return MobileRTCSDKError.SDKERR_NO_PERMISSION;
            }
            return MobileRTCSDKError.SDKERR_SUCCESS;
        }
    }

    /**
     * No breakout rooms: this user has none of the rights that give a helper.
     */
    static final class LocalBOController implements InMeetingBOController {
        private IBOAdmin adminHelper;
        private IBOData dataHelper;

        @Override
        public IBOAdmin getBOAdminHelper() {
            return adminHelper;
        }

        @Override
        public IBOData getBODataHelper() {
            return dataHelper;
        }
    }

    static final class LocalSettingsHelper implements MeetingSettingsHelper {
        private boolean customizedMeetingUIEnabled;
        private boolean enable720p;

        @Override
        public void setCustomizedMeetingUIEnabled(boolean enabled) {
            customizedMeetingUIEnabled = enabled;
        }

        @Override
        public boolean isCustomizedMeetingUIEnabled() {
            return customizedMeetingUIEnabled;
        }

        @Override
        public boolean is720PEnabled() {
            return enable720p;
        }
    }

    static final class LocalSmsService implements SmsService {
        private boolean realNameMeetingUIShown = true;

        @Override
        public void enableZoomAuthRealNameMeetingUIShown(boolean show) {
            realNameMeetingUIShown = show;
        }
    }
}
