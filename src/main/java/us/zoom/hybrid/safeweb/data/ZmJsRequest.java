package us.zoom.hybrid.safeweb.data;

/** One call from a web page to native code: the JSON message the page posted. */
public class ZmJsRequest {
    private final String jsonMsg;
    private final String curUrl;
    private final String currentUrl;

    public ZmJsRequest(String jsonMsg) {
        this(jsonMsg, null, null);
    }

    /** curUrl: the URL the web view shows; currentUrl: the URL of the page that made the call. */
    public ZmJsRequest(String jsonMsg, String curUrl, String currentUrl) {
        this.jsonMsg = jsonMsg;
        this.curUrl = curUrl;
        this.currentUrl = currentUrl;
    }

    public String getCurUrl() {
        return curUrl;
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    /** The call's message (same as getJsonMsg). */
    public String getJsCallMsg() {
        return jsonMsg;
    }

    public String getJsonMsg() {
        return jsonMsg;
    }

    /** The call's id ("jsCallId" of the message) that the answer carries back; null when missing or not JSON. */
    public String getJsCallId() {
        if (jsonMsg == null) {
            return null;
        }
        try {
            return new org.json.JSONObject(jsonMsg).optString("jsCallId", null);
        } catch (org.json.JSONException e) {
            return null;
        }
    }

    /** The called function's name ("funcName" of the message); null when missing or not JSON. */
    public String getJsMethodName() {
        if (jsonMsg == null) {
            return null;
        }
        try {
            return new org.json.JSONObject(jsonMsg).optString("funcName", null);
        } catch (org.json.JSONException e) {
            return null;
        }
    }
}
