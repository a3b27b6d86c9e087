package us.zoom.proguard;

/** Runs one JS call: url is the calling page, jsCallMsg the call's JSON message. */
public interface JsCallHandler {
    JsCallResult handleJsCall(String url, String jsCallMsg);
}
