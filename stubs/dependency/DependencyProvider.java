// Stands in for the component library's factory that builds an instance from its container.
package dependency;

import container.ComponentContainer;

public interface DependencyProvider {
    Object createProvider(ComponentContainer container);
}
