// Stands in for the component library's factory part of a component.
package components;

public interface ComponentFactory {}
