// Stands in for a library resource wrapper whose handle is released when the resource is freed.
package results;

import app.dispatch.FeatureMarker;

public final class ResourceHolder {
    public final FeatureMarker handle;

    public ResourceHolder(FeatureMarker handle) {
        this.handle = handle;
    }
}
