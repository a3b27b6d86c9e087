package com.belrozo.videobox.sip;

import com.belrozo.videobox.ptapp.PhoneProtos;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Call-history helpers: the app's contacts by phone number, and the legacy (engine) form of an entry. */
public final class CallHistoryMgr {
    /** A contact of the app reachable at a phone number. */
    public static final class Contact {
        public final String jid;
        public final String displayName;

        public Contact(String jid, String displayName) {
            this.jid = jid;
            this.displayName = displayName;
        }
    }

    private static final Map<String, Contact> contactsByNumber = new ConcurrentHashMap<>();

    private CallHistoryMgr() {
    }

    public static void registerContact(String number, String jid, String displayName) {
        if (number != null && jid != null) {
            contactsByNumber.put(normalize(number), new Contact(jid, displayName));
        }
    }

    /** The contact at the number, ignoring spaces, dashes and brackets; null when none. */
    public static Contact findContact(String number) {
        return number == null ? null : contactsByNumber.get(normalize(number));
    }

    private static String normalize(String number) {
        return number.replaceAll("[\\s()\\-.]", "");
    }

    /** The entry in the engine's call-log form, so the engine can store it. */
    public static PhoneProtos.CallHistoryProto toLegacyCallHistory(CallHistory h) {
        return new PhoneProtos.CallHistoryProto(h.getId(), h.isLocalGeneratedId(), h.getNumber(), h.getDisplayName(),
                h.getBuddyJid(), h.getTime(), h.getState(), h.isOutgoing());
    }
}
