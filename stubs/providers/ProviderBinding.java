// Stands in for the component library's provider built from the collected markers and the shared holder.
package providers;

import java.util.Set;

public final class ProviderBinding {
    public final Set<ProviderMarker> markers;
    public final SingletonHolder holder;

    public ProviderBinding(Set<ProviderMarker> markers, SingletonHolder holder) {
        this.markers = markers;
        this.holder = holder;
    }
}
