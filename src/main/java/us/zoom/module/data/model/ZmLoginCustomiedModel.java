package us.zoom.module.data.model;

import org.json.JSONObject;

/**
 * Data handed from web pages to the client's sign-in flow.
 */
public final class ZmLoginCustomiedModel {
    private ZmLoginCustomiedModel() {
    }

    /** The arguments a page passes with its request to open the client sign-in page. */
    public static class SignInParams {
        private final JSONObject params;

        public SignInParams(JSONObject params) {
            this.params = params == null ? new JSONObject() : params;
        }

        /** The value of one argument; "" when the page did not send it. */
        public String get(String key) {
            return params.optString(key, "");
        }

        public boolean has(String key) {
            return params.has(key);
        }

        /** All arguments as a JSON object string. */
        @Override
        public String toString() {
            return params.toString();
        }
    }

    /** The sign-in page request a verification page sent (its arguments as for SignInParams). */
    public static class SignInPageInfo extends SignInParams {
        public SignInPageInfo(JSONObject params) {
            super(params);
        }
    }
}
