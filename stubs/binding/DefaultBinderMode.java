// Stands in for the UI toolkit's binder mode enum.
package binding;

public enum DefaultBinderMode {
    DEFAULT
}
