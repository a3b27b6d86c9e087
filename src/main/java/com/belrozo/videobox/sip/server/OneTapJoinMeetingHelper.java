package com.belrozo.videobox.sip.server;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Restrictions the account's admin placed on phone features, by restriction code (46 blocks SMS links). */
public final class OneTapJoinMeetingHelper {
    private static final Set<Integer> restrictions = ConcurrentHashMap.newKeySet();

    private OneTapJoinMeetingHelper() {
    }

    public static boolean hasRestriction(int code) {
        return restrictions.contains(code);
    }

    /** Engine side: the restriction is placed or lifted. */
    public static void setRestriction(int code, boolean restricted) {
        if (restricted) {
            restrictions.add(code);
        } else {
            restrictions.remove(code);
        }
    }
}
