// Stands in for the component library's description part of a component.
package components;

public interface ComponentInfo {}
