// Stands in for the component library's optional provider whose delegate arrives later.
package app.components;

import app.inject.Provider;
import app.inject.ProviderHandler;

public final class DeferredProvider {
    public static final Provider EMPTY = () -> null;

    public ProviderHandler handler;
    public volatile Provider delegate;

    public DeferredProvider(ProviderHandler handler, Provider delegate) {
        this.handler = handler;
        this.delegate = delegate;
    }
}
