// Stands in for the component library's component description returned by a registrar.
package components;

public class ComponentInstance {
    public String getName() {
        return getClass().getName();
    }
}
