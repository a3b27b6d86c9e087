// Stands in for one component description contributed by a library registrar.
package grouped;

import components.ComponentInstance;

public final class ComponentImplI extends ComponentInstance {
}
