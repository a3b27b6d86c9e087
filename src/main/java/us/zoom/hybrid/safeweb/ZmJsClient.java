package us.zoom.hybrid.safeweb;

/** The bridge between a web page's script and native code. */
public class ZmJsClient {
}
