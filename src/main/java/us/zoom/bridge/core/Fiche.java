package us.zoom.bridge.core;

/**
 * A routing request: the path to open. An interceptor that stops the request leaves its reason
 * in tag.
 */
public class Fiche {
    public final String path;
    public Object tag;

    public Fiche(String path) {
        this.path = path;
    }
}
