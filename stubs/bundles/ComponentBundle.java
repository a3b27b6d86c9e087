// Stands in for the component library's holder of the parts a component is built from.
package bundles;

public final class ComponentBundle {
    public final Object first, second, third, fourth, info, factory, textConfig;

    public ComponentBundle(Object first, Object second, Object third, Object fourth, Object info, Object factory, Object textConfig) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.info = info;
        this.factory = factory;
        this.textConfig = textConfig;
    }
}
