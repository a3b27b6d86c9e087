// Stands in for the carousel keyline (one anchor of a carousel keyline state); callers only null-check it.
package carousel;

public final class Keyline {
}
