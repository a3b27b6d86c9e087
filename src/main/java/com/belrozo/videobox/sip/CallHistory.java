package com.belrozo.videobox.sip;

import com.belrozo.videobox.ptapp.PhoneProtos;

/** A call-log entry as the phone screens use it. */
public class CallHistory {
    /** Call state of a missed call. */
    public static final int STATE_MISSED = 1;

    private String id;
    private boolean localGeneratedId;
    private String number;
    private String displayName;
    private String buddyJid;
    private long time;
    private int state;
    private boolean outgoing;

    /** The entry of the engine's call-log message; null for a null message. */
    public static CallHistory fromProto(PhoneProtos.CallHistoryProto proto) {
        if (proto == null) {
            return null;
        }
        CallHistory h = new CallHistory();
        h.id = proto.getId();
        h.localGeneratedId = proto.getIsLocalGeneratedId();
        h.number = proto.getNumber();
        h.displayName = proto.getName();
        h.buddyJid = proto.getBuddyJid();
        h.time = proto.getTime();
        h.state = proto.getState();
        h.outgoing = proto.getIsOutgoing();
        return h;
    }

    public String getId() {
        return id;
    }

    /** True when the id is a data id made on this device rather than the server's dialog id. */
    public boolean isLocalGeneratedId() {
        return localGeneratedId;
    }

    public String getNumber() {
        return number;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getBuddyJid() {
        return buddyJid;
    }

    /** Epoch milliseconds. */
    public long getTime() {
        return time;
    }

    public int getState() {
        return state;
    }

    public boolean isOutgoing() {
        return outgoing;
    }

    /** Fills in the app contact (jid and name) at the entry's number, when there is one. */
    public void updateZOOMDisplayName() {
        CallHistoryMgr.Contact contact = CallHistoryMgr.findContact(number);
        if (contact != null) {
            buddyJid = contact.jid;
            if (contact.displayName != null && !contact.displayName.isEmpty()) {
                displayName = contact.displayName;
            }
        }
    }
}
