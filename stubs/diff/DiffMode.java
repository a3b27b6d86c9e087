// Stands in for the UI toolkit's selection boundary kinds (word and paragraph).
package diff;

public enum DiffMode {
    FULL,
    PARTIAL
}
