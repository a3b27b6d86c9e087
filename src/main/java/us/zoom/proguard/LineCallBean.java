package us.zoom.proguard;

/**
 * A call on one of the user's (shared) lines: the line call id, the call id it runs under on this device
 * (null when it runs elsewhere), the line, the line owner's number and name, and the other party's name.
 */
public class LineCallBean {
    private final String lineCallId;
    private final String callId;
    private final String lineId;
    private final String ownerNumber;
    private final String ownerName;
    private final String peerName;

    public LineCallBean(String lineCallId, String callId, String lineId, String ownerNumber, String ownerName,
                        String peerName) {
        this.lineCallId = lineCallId;
        this.callId = callId;
        this.lineId = lineId;
        this.ownerNumber = ownerNumber;
        this.ownerName = ownerName;
        this.peerName = peerName;
    }

    public String getLineCallId() {
        return lineCallId;
    }

    public String getCallId() {
        return callId;
    }

    public String getLineId() {
        return lineId;
    }

    public String getOwnerNumber() {
        return ownerNumber;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getPeerName() {
        return peerName;
    }
}
