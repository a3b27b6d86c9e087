// Stands in for one component description contributed by a library registrar.
package extra;

import components.ComponentInstance;

public final class ComponentImplD extends ComponentInstance {
}
