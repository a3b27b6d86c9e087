package com.belrozo.videobox.sip.server;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import us.zoom.proguard.ContactNameUtil;

/**
 * Base of a call of the phone engine: the call's handle (0 = no call) and the other party as the engine
 * reported it for that handle.
 */
public class ICallItemBase {
    /** Call types: 0 normal, 1 emergency. */
    public static final int CALL_TYPE_NORMAL = 0;
    public static final int CALL_TYPE_EMERGENCY = 1;

    /** The other party of a call and how the call came about. */
    public static final class PeerInfo {
        final String peerName;
        final String peerNumber;
        final int callType;
        final boolean inbound;
        final String oneTapJoinInfo;

        public PeerInfo(String peerName, String peerNumber, int callType, boolean inbound, String oneTapJoinInfo) {
            this.peerName = peerName;
            this.peerNumber = peerNumber;
            this.callType = callType;
            this.inbound = inbound;
            this.oneTapJoinInfo = oneTapJoinInfo;
        }
    }

    private static final Map<Long, PeerInfo> peers = new ConcurrentHashMap<>();

    private final long handle;

    public ICallItemBase(long handle) {
        this.handle = handle;
    }

    /** Engine side: the other party of the call with the handle (null forgets the call). */
    public static void setPeerInfo(long handle, PeerInfo info) {
        if (info == null) {
            peers.remove(handle);
        } else {
            peers.put(handle, info);
        }
    }

    private PeerInfo info() {
        return handle == 0 ? null : peers.get(handle);
    }

    public String getPeerName() {
        PeerInfo i = info();
        return i == null ? null : i.peerName;
    }

    public String getPeerNumber() {
        PeerInfo i = info();
        return i == null ? null : i.peerNumber;
    }

    public int getCallType() {
        PeerInfo i = info();
        return i == null ? CALL_TYPE_NORMAL : i.callType;
    }

    public boolean isInboundCall() {
        PeerInfo i = info();
        return i != null && i.inbound;
    }

    public String getOneTapJoinInfo() {
        PeerInfo i = info();
        return i == null ? null : i.oneTapJoinInfo;
    }

    /** The name shown when the call has no usable name: the formatted number, or empty. */
    public String getFallbackDisplayName() {
        String number = getPeerNumber();
        return number == null || number.isEmpty() ? "" : ContactNameUtil.formatPhoneNumber(number, false);
    }

    /** The title of the call: the peer's name, else the formatted number. */
    public String getPeerDisplayName() {
        String name = getPeerName();
        return name != null && !name.isEmpty() ? name : getFallbackDisplayName();
    }
}
