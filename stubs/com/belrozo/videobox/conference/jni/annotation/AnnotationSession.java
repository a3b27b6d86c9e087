// Stand-in for the native meeting engine's annotation session of one share session.
package com.belrozo.videobox.conference.jni.annotation;

public class AnnotationSession {
    private final int sessionId;
    private boolean attendeeAnnotateDisable;

    public AnnotationSession(int sessionId, boolean attendeeAnnotateDisable) {
        this.sessionId = sessionId;
        this.attendeeAnnotateDisable = attendeeAnnotateDisable;
    }

    /** A new session; attendees may annotate until the host turns it off. */
    public AnnotationSession(int sessionId) {
        this(sessionId, false);
    }

    public int getSessionId() {
        return sessionId;
    }

    /** Attendees may not annotate on this share. */
    public boolean getAttendeeAnnotateDisable() {
        return attendeeAnnotateDisable;
    }

    public void setAttendeeAnnotateDisable(boolean disable) {
        attendeeAnnotateDisable = disable;
    }
}
