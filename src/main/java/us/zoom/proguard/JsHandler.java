package us.zoom.proguard;

/** Answers one call a web page made; jsCallMsg is the call's JSON message. */
public interface JsHandler {
    JsResponse handleJs(String jsCallMsg);
}
