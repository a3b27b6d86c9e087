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

    /**
     * The number for display: North American numbers (10 digits, or 11 starting with 1) as (XXX) XXX-XXXX, with
     * +1 in front when international is asked; other numbers as given.
     */
    public static String formatPhoneNumber(String number, boolean international) {
        if (number == null) {
            return null;
        }
        String digits = number.replaceAll("[^0-9]", "");
        if (digits.length() == 11 && digits.startsWith("1")) {
            digits = digits.substring(1);
        } else if (digits.length() != 10) {
            return number;
        }
        String local = "(" + digits.substring(0, 3) + ") " + digits.substring(3, 6) + "-" + digits.substring(6);
        return international ? "+1 " + local : local;
    }
}
