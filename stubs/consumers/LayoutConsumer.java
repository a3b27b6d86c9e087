// Stands in for the window library's consumer of window-layout updates.
package consumers;

public interface LayoutConsumer {
    void accept(Object value);
}
