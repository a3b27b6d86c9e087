package us.zoom.proguard;

import com.belrozo.videobox.sip.server.CmmSIPCallManager;

/** Phone contact helpers. */
public final class ContactNameUtil {
    private ContactNameUtil() {
    }

    /** True when the account has a cloud PBX phone. */
    public static boolean isPbxEnabled() {
        return CmmSIPCallManager.getInstance().isPbxEnabled();
    }
}
