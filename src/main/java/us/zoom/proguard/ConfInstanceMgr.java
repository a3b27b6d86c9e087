package us.zoom.proguard;

import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;

/** The conference instances of the process; the SDK runs one, of the default type. */
public final class ConfInstanceMgr {
    private static final ConfInstanceMgr INSTANCE = new ConfInstanceMgr();
    private final ConfInstance current = new ConfInstance(1);

    public static ConfInstanceMgr getInstance() {
        return INSTANCE;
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
}
