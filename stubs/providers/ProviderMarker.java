// Stands in for the component library's marker type collected as a set of providers.
package providers;

public interface ProviderMarker {
}
