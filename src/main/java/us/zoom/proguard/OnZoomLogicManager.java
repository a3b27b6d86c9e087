package us.zoom.proguard;

import us.zoom.zapp.onzoom.OnZoomLogic;

/** Keeps the one events-lobby logic of the process: its page, visibility and removal state. */
public final class OnZoomLogicManager {
    private static OnZoomLogic sLogic;

    private OnZoomLogicManager() {
    }

    /** The lobby logic, made on first use. */
    public static synchronized OnZoomLogic getLogic() {
        if (sLogic == null) {
            sLogic = new OnZoomLogic();
        }
        return sLogic;
    }
}
