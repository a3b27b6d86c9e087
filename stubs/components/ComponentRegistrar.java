// Stands in for the component library's registrar, which lists the components a library contributes.
package components;

public interface ComponentRegistrar {
    ComponentInstance[] getComponents();
}
