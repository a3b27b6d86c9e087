package us.zoom.hybrid.safeweb.data;

/** One call from a web page to native code: the JSON message the page posted. */
public class ZmJsRequest {
    private final String jsonMsg;

    public ZmJsRequest(String jsonMsg) {
        this.jsonMsg = jsonMsg;
    }

    public String getJsonMsg() {
        return jsonMsg;
    }
}
