// Stands in for the component library's factory callback that builds a component.
package hooks;

import components.ComponentImpl;

public interface Hook {
    ComponentImpl create();
}
