// Stands in for the UI toolkit's factory interface that creates a binder for an input.
package binding;

import textmodel.ViewRequest;

public interface ComponentFactory {
    BoundBinder createBinder(ViewRequest input);
}
