// Stands in for the empty immutable list the media library's bundle-list helper returns for a missing list.
package lists;

import java.util.Collections;

public final class ServiceRegistry extends ObservableList<Object> {
    public static final ServiceRegistry instance = new ServiceRegistry();

    private ServiceRegistry() {
        super(Collections.emptyList());
    }
}
