// Stand-in for the native messenger's chat message: its ids, text, server time, star flag, link unfurlings and the files, images and videos sent with it.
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
    private final List<String> files = new CopyOnWriteArrayList<>();
    private final List<String> images = new CopyOnWriteArrayList<>();
    private final List<String> videos = new CopyOnWriteArrayList<>();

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

    /** The paths of the files sent with the message, in send order. */
    public List<String> getFiles() {
        return files;
    }

    /** The paths of the images sent with the message, in send order. */
    public List<String> getImages() {
        return images;
    }

    /** The paths of the videos sent with the message, in send order. */
    public List<String> getVideos() {
        return videos;
    }

    public boolean isStarred() {
        return starred;
    }

    public void setStarred(boolean starred) {
        this.starred = starred;
    }
}
