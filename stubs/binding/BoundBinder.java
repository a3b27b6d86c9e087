// Stands in for the UI toolkit's binder created for an input in a given mode.
package binding;

import textmodel.ViewRequest;

public final class BoundBinder {
    public final ViewRequest input;
    public final DefaultBinderMode mode;

    public BoundBinder(ViewRequest input, DefaultBinderMode mode) {
        this.input = input;
        this.mode = mode;
    }
}
