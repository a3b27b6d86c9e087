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

    /** Feature option bits of the merge sheet's Merge & Hold. */
    public static final long FEATURE_MERGE_CALL = 60;
    public static final long FEATURE_HOLD_CALL = 61;

    /** True when the plan lets calls be merged into a conference. */
    public static boolean isMergeCallEnabled() {
        return com.belrozo.videobox.sip.server.CmmSIPFeatureOptions.isFeatureEnabled(FEATURE_MERGE_CALL);
    }

    /** True when the plan lets calls be put on hold. */
    public static boolean isHoldCallEnabled() {
        return com.belrozo.videobox.sip.server.CmmSIPFeatureOptions.isFeatureEnabled(FEATURE_HOLD_CALL);
    }
}
