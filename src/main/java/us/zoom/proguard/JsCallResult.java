package us.zoom.proguard;

/**
 * The answer to one call a page made: a code (0: not handled) and the JSON answer for the page.
 */
public class JsCallResult extends JsRequestHandler.Result {
    private final int code;

    protected JsCallResult(int code, String result) {
        super(code != 0, result);
        this.code = code;
    }

    public int getCode() {
        return code;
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

        public JsCallResult build() {
            return new JsCallResult(code, result);
        }
    }
}
