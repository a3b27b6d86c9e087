// Stands in for the component library's set whose values are taken from providers on first use.
package app.components;

import app.inject.Provider;
import java.util.Collection;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LazySet {
    public final Set<Provider> pendingProviders = ConcurrentHashMap.newKeySet();
    public volatile Set<Object> values;

    public LazySet(Collection<Provider> providers) {
        pendingProviders.addAll(providers);
    }
}
