package us.zoom.proguard;

import us.zoom.hybrid.safeweb.data.ZmJsRequest;

/** Takes the calls a page makes through a JS client and answers them. */
public interface JsSinker {
    JsCallResult sinkJs(ZmJsRequest jsRequest);
}
