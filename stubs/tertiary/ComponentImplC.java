// Stands in for one component description contributed by a library registrar.
package tertiary;

import components.ComponentInstance;

public final class ComponentImplC extends ComponentInstance {
}
