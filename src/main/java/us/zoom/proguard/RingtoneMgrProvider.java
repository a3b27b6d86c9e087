package us.zoom.proguard;

import java.util.List;

/** Reaches the ringtone customisation module, when the app has one. */
public final class RingtoneMgrProvider {
    private RingtoneMgrProvider() {
    }

    /** The ringtone customisation service: the ringtones offered and the one chosen. */
    public interface IRingtoneMgr {
        /** Reloads the ringtone list; [force] also reloads a list loaded before. */
        void refreshRingtones(boolean force);

        List<String> getRingtones();
    }

    /** The module's service, or null when no ringtone module is installed. */
    public static IRingtoneMgr getRingtoneMgr() {
        return ModuleServiceLoader.getService(IRingtoneMgr.class);
    }
}
