/*
 * Connects a meeting sidecar feature to native code and carries event data from Java to it.
 * initialize() first starts the shared ZappSidecarNativeCall singleton, then registers the sidecar
 * SDK natively, then runs the base-class setup; unInitialize() tears down the base first and then
 * unregisters. Every public event method checks isInitialized() before calling its private native
 * counterpart. A ZappUILogic reference can be attached and detached independently of that
 * lifecycle.
 */
package us.zoom.zapp.internal.jni;

import us.zoom.proguard.BaseZappApp;
import us.zoom.proguard.Logger2;
import us.zoom.proguard.ZappUILogic;
import us.zoom.zapp.internal.jni.sidecar.ZappSidecarNativeCall;

public class ZmSideCarApp extends BaseZappApp {
    private static final String TAG = "ZmSideCarApp";
    /**
     * Set by bind() and cleared by unbind(); it stays null until bind() is called and is only read
     * back through getLogic().
     */
    private ZappUILogic logic;

    public void bind(ZappUILogic logic) {
        this.logic = logic;
    }

    public void unbind() {
        this.logic = null;
    }

    public ZappUILogic getLogic() {
        return logic;
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public int featureFlag() {
        return 1;
    }

    @Override
    public void initialize() {
        // Skips all native setup while isInitialized() reports true, so repeated calls do not
        // re-register the SDK.
        if (isInitialized()) {
            return;
        }
        // Native initialization must come before registerSidecarSdkImpl(), and both run before
        // super.initialize(), so the base setup happens last.
        ZappSidecarNativeCall.getInstance().initialize();
        registerSidecarSdkImpl();
        super.initialize();
    }

    @Override
    public void unInitialize() {
        // Mirrors initialize() in reverse: the base shuts down before the native SDK registration
        // is removed, and nothing happens when not initialized.
        if (!isInitialized()) {
            return;
        }
        super.unInitialize();
        unregisterSidecarSdkImpl();
    }

    public boolean doCTAStatusUpdated(String jsonStr) {
        // Each event method follows this same pattern: when not initialized it logs and returns
        // false without reaching native code; otherwise it forwards the JSON string with the
        // constant 1 as the finish argument and returns the native result.
        if (!isInitialized()) {
            Logger2.f(TAG, "invoke doCTAStatusUpdated before bindZappUIToZapp");
            return false;
        }
        return doCTAStatusUpdatedImpl(jsonStr, 1);
    }

    public boolean onDocumentsUpdate(String jsonStr) {
        if (!isInitialized()) {
            Logger2.f(TAG, "invoke onDocumentsUpdate before bindZappUIToZapp");
            return false;
        }
        return onDocumentsUpdateImpl(jsonStr, 1);
    }

    public boolean onDocumentsChange(String jsonStr) {
        if (!isInitialized()) {
            Logger2.f(TAG, "invoke onDocumentsChange before bindZappUIToZapp");
            return false;
        }
        return onDocumentsChangeImpl(jsonStr, 1);
    }

    public boolean onSpeakersUpdate(String jsonStr) {
        if (!isInitialized()) {
            Logger2.f(TAG, "invoke onSpeakersUpdate before bindZappUIToZapp");
            return false;
        }
        return onSpeakersUpdateImpl(jsonStr, 1);
    }

    public boolean onSpeakersChange(String jsonStr) {
        if (!isInitialized()) {
            Logger2.f(TAG, "invoke onSpeakersChange before bindZappUIToZapp");
            return false;
        }
        return onSpeakerChangeImpl(jsonStr, 1);
    }

    public boolean onDocumentsDownloadingStatusUpdate(String jsonStr) {
        if (!isInitialized()) {
            Logger2.f(TAG, "invoke doCTAStatusUpdated before bindZappUIToZapp");
            return false;
        }
        return onDocumentsDownloadingStatusUpdateImpl(jsonStr, 1);
    }

    /**
     * Forwards a dialog answer together with its dialogId, so native code can match the result to
     * the dialog it opened.
     */
    public boolean userConfirmDialogResult(String dialogId, String result) {
        if (!isInitialized()) {
            Logger2.f(TAG, "invoke userConfirmDialogResult before bindZappUIToZapp");
            return false;
        }
        return userConfirmDialogResultImpl(dialogId, result, 1);
    }

    public String doGetOpenSidecarContext(String id, String action, String extend) {
        // Unlike the boolean event methods, this one returns an empty string rather than false
        // when called before initialization.
        if (!isInitialized()) {
            Logger2.f(TAG, "invoke doGetOpenSidecarContext before bindZappUIToZapp");
            return "";
        }
        return doGetOpenSidecarContextImpl(id, action, extend);
    }

    private native boolean doCTAStatusUpdatedImpl(String jsonStr, int finish);

    private native boolean onDocumentsUpdateImpl(String jsonStr, int finish);

    private native boolean onDocumentsChangeImpl(String jsonStr, int finish);

    private native boolean onSpeakersUpdateImpl(String jsonStr, int finish);

    private native boolean onSpeakerChangeImpl(String jsonStr, int finish);

    private native boolean onDocumentsDownloadingStatusUpdateImpl(String jsonStr, int finish);

    private native boolean userConfirmDialogResultImpl(String dialogId, String result, int finish);

    private native String doGetOpenSidecarContextImpl(String id, String action, String extend);

    /**
     * Called from initialize() after the native singleton is set up; its boolean result is ignored
     * there.
     */
    private native boolean registerSidecarSdkImpl();

    /**
     * Called from unInitialize() only after super.unInitialize() has finished.
     */
    private native boolean unregisterSidecarSdkImpl();
}
