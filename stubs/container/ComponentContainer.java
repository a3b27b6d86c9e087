// Stands in for the component library's container, which hands out all instances registered under a key.
package container;

import dependency.ClassKeyUtils;
import java.util.Set;

public interface ComponentContainer {
    <T> Set<T> getSetOf(ClassKeyUtils<T> key);
}
