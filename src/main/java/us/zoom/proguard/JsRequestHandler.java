package us.zoom.proguard;

import us.zoom.hybrid.safeweb.data.ZmJsRequest;

/** Handles the calls a web page makes to native code. */
public interface JsRequestHandler {
    Result handleJsRequest(ZmJsRequest request);

    /** Whether the call was handled, and the JSON answer for the page (null for none). */
    class Result {
        private final boolean handled;
        private final String response;

        public Result(boolean handled, String response) {
            this.handled = handled;
            this.response = response;
        }

        public boolean isHandled() {
            return handled;
        }

        public String getResponse() {
            return response;
        }
    }
}
