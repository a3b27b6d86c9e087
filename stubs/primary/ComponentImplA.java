// Stands in for one component description contributed by a library registrar.
package primary;

import components.ComponentInstance;

public final class ComponentImplA extends ComponentInstance {
}
