/*
 * Immutable tip data made through Builder: the tag and type are fixed when the builder is created,
 * and the message defaults to an empty string until it is set.
 */
package us.zoom.proguard;

/** A tip shown in the meeting: its tag (one tip per tag), kind and text. */
public class TipMessage {
    public final String tag;
    public final int type;
    public final String message;

    private TipMessage(String tag, int type, String message) {
        this.tag = tag;
        this.type = type;
        this.message = message;
    }

    public static class Builder {
        private final String tag;
        private final int type;
        private String message = "";

        public Builder(String tag, int type) {
            this.tag = tag;
            this.type = type;
        }

        public Builder setMessage(String message) {
            // A null message is stored as an empty string, so a built tip's message is never null.
            this.message = message == null ? "" : message;
            return this;
        }

        /**
         * Each call makes a new TipMessage from the builder's current values.
         */
        public TipMessage builder() {
            return new TipMessage(tag, type, message);
        }
    }
}
