package us.zoom.proguard;

/** An image the engine keeps as a local file (avatars), loaded through Glide. */
public class GlideModel {
    private final String path;

    public GlideModel(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
