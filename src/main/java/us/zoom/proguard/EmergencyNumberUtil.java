package us.zoom.proguard;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** Emergency service numbers. */
public final class EmergencyNumberUtil {
    private static final Set<String> EMERGENCY_NUMBERS = new HashSet<>(Arrays.asList(
            "911", "933", "112", "999", "000", "110", "119", "120", "100", "101", "102", "108", "999"));

    private EmergencyNumberUtil() {
    }

    /** True for an emergency number, ignoring spaces, dashes and a leading +. */
    public static boolean isEmergencyNumber(String number) {
        if (number == null) {
            return false;
        }
        String digits = number.replaceAll("[\\s\\-()+]", "");
        return EMERGENCY_NUMBERS.contains(digits);
    }
}
