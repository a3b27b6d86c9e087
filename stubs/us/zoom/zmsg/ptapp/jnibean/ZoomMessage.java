// Stand-in for the native messenger's chat message: its ids, text, server time, star flag and link unfurlings.
package us.zoom.zmsg.ptapp.jnibean;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ZoomMessage {
    private final String sessionId;
    private final String messageId;
    private final String body;
    private final long serverSideTime;
    private final String linkUrl;
    private final List<String> linkUnfurlings = new CopyOnWriteArrayList<>();
    private volatile boolean starred;

    public ZoomMessage(String sessionId, String messageId, String body, long serverSideTime, String linkUrl) {
        this.sessionId = sessionId;
        this.messageId = messageId;
        this.body = body;
        this.serverSideTime = serverSideTime;
        this.linkUrl = linkUrl;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getMessageID() {
        return messageId;
    }

    public String getBody() {
        return body;
    }

    public long getServerSideTime() {
        return serverSideTime;
    }

    /** The URL of a link-preview message; null for other messages. */
    public String getLinkUrl() {
        return linkUrl;
    }

    /** The ids of the link-preview messages unfurled from this message's links, in link order. */
    public List<String> getLinkUnfurlings() {
        return linkUnfurlings;
    }

    public boolean isStarred() {
        return starred;
    }

    public void setStarred(boolean starred) {
        this.starred = starred;
    }
}
