package us.zoom.proguard;

/** Options of an extension that asks for nothing special: the given layer, 0 by default. */
public class DefaultRenderUnitOptions implements RenderUnitConfig.Options {
    private final int layerIndex;

    public DefaultRenderUnitOptions() {
        this(0);
    }

    public DefaultRenderUnitOptions(int layerIndex) {
        this.layerIndex = layerIndex;
    }

    @Override
    public int getLayerIndex() {
        return layerIndex;
    }
}
