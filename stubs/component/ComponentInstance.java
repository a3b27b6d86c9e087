// Stands in for the player's extractor as its holder releases it.
package component;

public interface ComponentInstance {
    void release();
}
