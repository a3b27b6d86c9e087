// Stands in for the player's loader release callback, implemented by the progressive media period.
package loader;

public interface ContextHolder {
}
