// Stands in for one component description contributed by a library registrar.
package fallback;

import components.ComponentInstance;

public final class DefaultComponent extends ComponentInstance {
}
