package us.zoom.proguard;

/** A script run in a web page: url holds the script (a "javascript:" URL or plain script text). */
public final class JsEvent {
    private final String url;

    private JsEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /** The script without a leading "javascript:". */
    public String getScript() {
        if (url == null) {
            return "";
        }
        return url.startsWith("javascript:") ? url.substring("javascript:".length()) : url;
    }

    public static final class Builder {
        private String url;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public JsEvent build() {
            return new JsEvent(url);
        }
    }
}
