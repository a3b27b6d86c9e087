package us.zoom.proguard;

import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;

/** The conference instances of the process; the SDK runs one, of the default type. */
public final class ConfInstanceMgr {
    private static final ConfInstanceMgr INSTANCE = new ConfInstanceMgr();
    private final ConfInstance current = new ConfInstance(1);

    public static ConfInstanceMgr getInstance() {
        return INSTANCE;
    }

    private final java.util.Map<Integer, ConfInstance> instances = new java.util.HashMap<>();

    /** The instance of that type (1 the meeting, 4 the green room), created on first use. */
    public synchronized ConfInstance getConfInstance(int confinstType) {
        if (confinstType == current.getConfinstType()) {
            return current;
        }
        ConfInstance instance = instances.get(confinstType);
        if (instance == null) {
            instance = new ConfInstance(confinstType);
            instances.put(confinstType, instance);
        }
        return instance;
    }

    public ConfInstance getCurrent() {
        return current;
    }

    private final TipState tipState = new TipState();

    /** Whether the meeting still offers its one-time tips (the back-to-classic whiteboard tip). */
    public TipState getTipState() {
        return tipState;
    }

    /** A tip offered at most once a meeting: on until it was shown. */
    public static final class TipState {
        private boolean shouldShowTip = true;

        public synchronized boolean shouldShowTip() {
            return shouldShowTip;
        }

        public synchronized void setShouldShowTip(boolean show) {
            shouldShowTip = show;
        }
    }

    /** One conference instance and its type. */
    public static final class ConfInstance {
        private final int confinstType;

        ConfInstance(int confinstType) {
            this.confinstType = confinstType;
        }

        public int getConfinstType() {
            return confinstType;
        }

        private final com.belrozo.videobox.confapp.AudioSessionMgr audioObj = new com.belrozo.videobox.confapp.AudioSessionMgr();

        /** The audio session of this instance. */
        public com.belrozo.videobox.confapp.AudioSessionMgr getAudioObj() {
            return audioObj;
        }
    }

    private final IDefaultConfContext defaultConfContext = new IDefaultConfContext();

    /** The context of the default conference instance. */
    public IDefaultConfContext getDefaultConfContext() {
        return defaultConfContext;
    }

    public int getConfInstType() {
        return current.getConfinstType();
    }

    /** The type of the conference instance in use. */
    public int getCurrentConfType() {
        return current.getConfinstType();
    }

    private final WebWbData webWbData = new WebWbData();

    /** The meeting's web whiteboard data. */
    public WebWbData getWebWbData() {
        return webWbData;
    }

    /** Web whiteboard state: prepared once a whiteboard launch passed its checks. */
    public static final class WebWbData {
        private volatile boolean prepared;

        public boolean isPrepared() {
            return prepared;
        }

        public void setPrepared(boolean prepared) {
            this.prepared = prepared;
        }
    }

    private final com.belrozo.videobox.conference.jni.confinst.IDefaultConfInst defaultConfInst =
            new com.belrozo.videobox.conference.jni.confinst.IDefaultConfInst();
    private final com.belrozo.videobox.conference.jni.confinst.IDefaultConfStatus defaultConfStatus =
            new com.belrozo.videobox.conference.jni.confinst.IDefaultConfStatus();

    /** The default (meeting) conference instance of the engine. */
    public com.belrozo.videobox.conference.jni.confinst.IDefaultConfInst getDefaultConfInst() {
        return defaultConfInst;
    }

    public com.belrozo.videobox.conference.jni.confinst.IDefaultConfStatus getDefaultConfStatus() {
        return defaultConfStatus;
    }

    /** The instance in use. */
    public ConfInstance getConfInstInfo() {
        return current;
    }

    public int getCurrentConfinstType() {
        return current.getConfinstType();
    }

    private final ConfSettings confSettings = new ConfSettings();

    public ConfSettings getConfSettings() {
        return confSettings;
    }

    /** Settings of the meeting's audio on this device. */
    public static final class ConfSettings {
        /** The device audio is set up for the call (in communication mode). */
        public boolean isAudioInitialized() {
            android.content.Context context = us.zoom.libtools.ZmBaseApplication.getAppContext();
            android.media.AudioManager am = context == null ? null
                    : (android.media.AudioManager) context.getSystemService(android.content.Context.AUDIO_SERVICE);
            return am != null && am.getMode() == android.media.AudioManager.MODE_IN_COMMUNICATION;
        }
    }

    private final UserMgr userMgr = new UserMgr();

    public UserMgr getUserMgr() {
        return userMgr;
    }

    /** The users of the instance in use. */
    public final class UserMgr {
        public com.belrozo.videobox.confapp.CmmUser getUserById(long nodeId) {
            return ConfUserUtils.getUserById(current.getConfinstType(), nodeId);
        }
    }

    /** Drops the instances other than the one in use and the whiteboard state of the meeting that ended. */
    public synchronized void releaseConfResource() {
        instances.clear();
        webWbData.setPrepared(false);
    }
}
