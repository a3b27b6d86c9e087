package com.belrozo.videobox.sip.server.conference;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The conference a phone call belongs to (merged calls): the member call ids the engine reported. */
public class ConferenceNode {
    private static final Map<Long, List<String>> membersByHandle = new ConcurrentHashMap<>();

    private final long handle;

    public ConferenceNode(long handle) {
        this.handle = handle;
    }

    /** Engine side: the members of the conference with the handle (null forgets it). */
    public static void setMembers(long handle, List<String> memberCallIds) {
        if (memberCallIds == null) {
            membersByHandle.remove(handle);
        } else {
            membersByHandle.put(handle, new ArrayList<>(memberCallIds));
        }
    }

    /** The member call ids; null when the engine reported none. */
    public List<String> getMembers() {
        List<String> members = membersByHandle.get(handle);
        return members == null ? null : new ArrayList<>(members);
    }
}
