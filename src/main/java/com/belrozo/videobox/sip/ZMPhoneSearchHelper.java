package com.belrozo.videobox.sip;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import us.zoom.proguard.ContactNameUtil;

/** Finds the name of a phone number among the user's phone contacts. */
public final class ZMPhoneSearchHelper {
    private static final ZMPhoneSearchHelper instance = new ZMPhoneSearchHelper();

    private final Map<String, String> namesByNumber = new ConcurrentHashMap<>();

    private ZMPhoneSearchHelper() {
    }

    public static ZMPhoneSearchHelper getInstance() {
        return instance;
    }

    /** Contacts side: the number belongs to a contact with that name (null forgets it). */
    public void putContact(String number, String name) {
        if (number == null) {
            return;
        }
        if (name == null) {
            namesByNumber.remove(number);
        } else {
            namesByNumber.put(number, name);
        }
    }

    /** The contact name of the number; with formatIfUnknown an unknown number gives it formatted, else null. */
    public String getDisplayNameByNumber(String number, boolean formatIfUnknown) {
        if (number == null || number.isEmpty()) {
            return null;
        }
        String name = namesByNumber.get(number);
        if (name == null && formatIfUnknown) {
            return ContactNameUtil.formatPhoneNumber(number, false);
        }
        return name;
    }
}
