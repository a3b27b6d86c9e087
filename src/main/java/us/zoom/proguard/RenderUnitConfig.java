package us.zoom.proguard;

/** Settings of the parts drawn on a video tile. */
public final class RenderUnitConfig {
    private RenderUnitConfig() {
    }

    /** Where an extension is drawn: its layer (higher layers cover lower ones). */
    public interface Options {
        int getLayerIndex();
    }
}
