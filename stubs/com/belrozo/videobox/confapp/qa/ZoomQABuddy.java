// Stand-in for the native meeting engine's Q&A buddy: a webinar attendee known by node id and attendee id.
package com.belrozo.videobox.confapp.qa;

public class ZoomQABuddy {
    private final long nodeId;
    private final String attendeeId;
    private final String name;

    public ZoomQABuddy(long nodeId, String attendeeId, String name) {
        this.nodeId = nodeId;
        this.attendeeId = attendeeId;
        this.name = name;
    }

    public long getNodeID() {
        return nodeId;
    }

    public String getJID() {
        return attendeeId;
    }

    public String getName() {
        return name;
    }
}
