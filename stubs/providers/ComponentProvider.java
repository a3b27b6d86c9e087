// Stands in for the component library's provider of one dependency of a component.
package providers;

public interface ComponentProvider {}
