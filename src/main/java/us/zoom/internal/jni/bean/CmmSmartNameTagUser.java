package us.zoom.internal.jni.bean;

/**
 * One virtual name tag handed to the engine: its id and the name shown.
 */
public class CmmSmartNameTagUser {
    public final int tagId;
    public final String tagName;

    public CmmSmartNameTagUser(int tagId, String tagName) {
        this.tagId = tagId;
        this.tagName = tagName;
    }
}
