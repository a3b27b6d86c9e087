/*
 * Read-only snapshot of one share source: all five values are set once in the constructor and only
 * read back through getters.
 */
package us.zoom.sdk;

/**
 * One share source: who shares it, its status and content type, and whether it can be remote
 * controlled.
 */
public class ZoomSDKSharingSourceInfo {
    private final long userId;
    /**
     * Kept apart from userId, so the owner and the source each have their own id.
     */
    private final long shareSourceId;
    /**
     * The status as of construction; since it is final, a later change needs a new instance.
     */
    private final SharingStatus status;
    private final MobileRTCShareContentType contentType;
    private final boolean remoteControllable;

    /**
     * Stores each value as given; status and contentType are not checked for null.
     */
    public ZoomSDKSharingSourceInfo(long userId, long shareSourceId, SharingStatus status,
            MobileRTCShareContentType contentType, boolean remoteControllable) {
        this.userId = userId;
        this.shareSourceId = shareSourceId;
        this.status = status;
        this.contentType = contentType;
        this.remoteControllable = remoteControllable;
    }

    public long getUserID() {
        return userId;
    }

    public long getShareSourceID() {
        return shareSourceId;
    }

    public SharingStatus getStatus() {
        return status;
    }

    public MobileRTCShareContentType getContentType() {
        return contentType;
    }

    public boolean isRemoteControllable() {
        return remoteControllable;
    }
}
