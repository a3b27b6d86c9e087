package us.zoom.proguard;

/** A JsCallResult built by a JsHandler: a code (0: not handled) and the JSON answer for the page. */
public class JsResponse extends JsCallResult {
    protected JsResponse(int code, String result) {
        super(code, result);
    }

    public static class Builder {
        private int code;
        private String result;

        public Builder setCode(int code) {
            this.code = code;
            return this;
        }

        public Builder setResult(String result) {
            this.result = result;
            return this;
        }

        public JsResponse build() {
            return new JsResponse(code, result);
        }
    }
}
