// Stands in for one component description contributed by a library registrar.
package secondary;

import components.ComponentInstance;

public final class ComponentImplB extends ComponentInstance {
}
