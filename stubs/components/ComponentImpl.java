// Stands in for the component library's component built from four providers, its info, factory and text config.
package components;

import androidx.emoji2.text.v_2;
import providers.ComponentProvider;

public final class ComponentImpl {
    public final ComponentProvider first, second, third, fourth;
    public final ComponentInfo info;
    public final ComponentFactory factory;
    public final v_2 textConfig;

    public ComponentImpl(ComponentProvider first, ComponentProvider second, ComponentProvider third, ComponentProvider fourth,
                         ComponentInfo info, ComponentFactory factory, v_2 textConfig) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.info = info;
        this.factory = factory;
        this.textConfig = textConfig;
    }
}
