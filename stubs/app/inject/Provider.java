// Stands in for the component library's provider of a value.
package app.inject;

public interface Provider {
    Object get();
}
