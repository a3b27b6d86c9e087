package us.zoom.zmsg.view.mm.thread;

import us.zoom.zmsg.model.ZmBuddyMetaInfo;

/**
 * A chat session shown by a thread view: its id, whether it is an unmerged (temporary) session, and
 * its launch parameters (pin, mention and archive state, the buddy of a one-to-one chat), which stay
 * null until the builder sets one of them.
 */
public class SessionInfo {
    private final String sessionId;
    private final boolean isUnmerged;
    private TextFieldShape textFieldShape;

    public SessionInfo(String sessionId, boolean isUnmerged) {
        this.sessionId = sessionId;
        this.isUnmerged = isUnmerged;
    }

    public String getSessionId() {
        return sessionId;
    }

    public TextFieldShape getTextFieldShape() {
        return textFieldShape;
    }

    /** A builder that edits this instance. */
    public Builder builder() {
        return new Builder();
    }

    /** An unmerged session lives only until it is merged into a stored one. */
    public boolean isTemporary() {
        return isUnmerged;
    }

    /** A merged session with an id is kept in the chat store. */
    public boolean isPersistent() {
        return !isUnmerged && sessionId != null && !sessionId.isEmpty();
    }

    /** An archived session takes no new messages. */
    public boolean isReadOnly() {
        return textFieldShape != null && textFieldShape.isArchived();
    }

    private TextFieldShape launchParams() {
        if (textFieldShape == null) {
            textFieldShape = new TextFieldShape();
        }
        return textFieldShape;
    }

    /** Sets the launch parameters of the session it came from. */
    public class Builder {
        public Builder setPinned(boolean pinned) {
            launchParams().pinned = pinned;
            return this;
        }

        public Builder setArchived(boolean archived) {
            launchParams().archived = archived;
            return this;
        }

        public Builder setMentioned(boolean mentioned) {
            launchParams().mentioned = mentioned;
            return this;
        }

        public Builder setBuddyInfo(ZmBuddyMetaInfo buddyInfo) {
            launchParams().buddyInfo = buddyInfo;
            return this;
        }
    }

    /** The launch parameters of a session. */
    public static class TextFieldShape {
        private ZmBuddyMetaInfo buddyInfo;
        private boolean pinned;
        private boolean mentioned;
        private boolean archived;

        public ZmBuddyMetaInfo getBuddyInfo() {
            return buddyInfo;
        }

        public boolean isPinned() {
            return pinned;
        }

        public boolean isMentioned() {
            return mentioned;
        }

        public boolean isArchived() {
            return archived;
        }
    }
}
