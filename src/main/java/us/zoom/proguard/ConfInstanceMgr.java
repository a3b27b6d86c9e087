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
}
