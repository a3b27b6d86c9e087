package us.zoom.sdk;

/**
 * One entry of the virtual name tag roster: its id and the name shown.
 */
public class ZoomSDKVirtualNameTag {
    public int tagID;
    public String tagName;
}
