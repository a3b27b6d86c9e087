// Stands in for the component library's handler told when a deferred provider becomes available.
package app.inject;

public interface ProviderHandler {
    void handle(Provider provider);
}
