package us.zoom.proguard;

/** Identifies a video stream of the meeting: a user of one conference instance. */
public class StreamId {
    private final ConfInstInfo confInstInfo;
    private final long userId;

    public StreamId(ConfInstInfo confInstInfo, long userId) {
        this.confInstInfo = confInstInfo;
        this.userId = userId;
    }

    public ConfInstInfo getConfInstInfo() {
        return confInstInfo;
    }

    public long getUserId() {
        return userId;
    }

    /** A stream needs a conference instance and a user id (0 names no user). */
    public boolean isValid() {
        return confInstInfo != null && userId != 0;
    }

    @Override
    public String toString() {
        return "StreamId(" + confInstInfo + ", userId=" + userId + ")";
    }
}
