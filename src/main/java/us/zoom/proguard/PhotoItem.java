/*
 * Immutable record of one media-store entry: its id, bucket, path, size, modified time, MIME type
 * and duration, all fixed at construction. isVideo works out the kind of media from the MIME type
 * alone.
 */
package us.zoom.proguard;

/** One image or video of the device's media store, as the photo picker lists it. */
public class PhotoItem {
    private final int id;
    private final String bucketId;
    private final String path;
    private final long size;
    private final long dateModified;
    private final String mimeType;
    private final long duration;

    public PhotoItem(int id, String bucketId, String path, long size, long dateModified, String mimeType, long duration) {
        this.id = id;
        this.bucketId = bucketId;
        this.path = path;
        this.size = size;
        this.dateModified = dateModified;
        this.mimeType = mimeType;
        this.duration = duration;
    }

    public int getId() {
        return id;
    }

    public String getBucketId() {
        return bucketId;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public long getDateModified() {
        return dateModified;
    }

    public String getMimeType() {
        return mimeType;
    }

    /** Duration in ms; 0 for an image. */
    public long getDuration() {
        return duration;
    }

    /**
     * Checks only the start of the MIME type: "video/mp4" is a video, "image/jpeg" is not, and a
     * null type counts as not a video.
     */
    public boolean isVideo() {
        return mimeType != null && mimeType.startsWith("video/");
    }
}
