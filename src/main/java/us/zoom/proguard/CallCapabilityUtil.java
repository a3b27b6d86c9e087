package us.zoom.proguard;

import java.util.List;

import com.belrozo.videobox.ptapp.PhoneProtos;

/** Checks on PBX call capabilities and feature options. */
public final class CallCapabilityUtil {
    private CallCapabilityUtil() {
    }

    /** True when the changed option list names the given bit. */
    public static boolean containsOptionBit(List<PhoneProtos.CmmPBXFeatureOptionBit> list, int bit) {
        if (list == null) {
            return false;
        }
        for (PhoneProtos.CmmPBXFeatureOptionBit item : list) {
            if (item != null && item.getBit() == bit) {
                return true;
            }
        }
        return false;
    }

    /** True when the account's phone plan has SMS. */
    public static boolean isSmsEnabled() {
        return com.belrozo.videobox.sip.server.CmmSIPCallManager.getInstance().isSmsEnabled();
    }
}
