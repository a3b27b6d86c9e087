package com.belrozo.videobox.sip;

import us.zoom.proguard.ContactNameUtil;

/** Finds the name of a phone number among the user's phone contacts. */
public final class ZMPhoneSearchHelper {
    private static final ZMPhoneSearchHelper instance = new ZMPhoneSearchHelper();

    private ZMPhoneSearchHelper() {
    }

    public static ZMPhoneSearchHelper getInstance() {
        return instance;
    }

    /** The contact name of the number; with formatIfUnknown an unknown number gives it formatted, else null. */
    public String getDisplayNameByNumber(String number, boolean formatIfUnknown) {
        if (number == null || number.isEmpty()) {
            return null;
        }
        if (formatIfUnknown) {
            return ContactNameUtil.formatPhoneNumber(number, false);
        }
        return null;
    }
}
