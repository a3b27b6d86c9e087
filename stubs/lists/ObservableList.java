// Stands in for the immutable list returned by the media library's bundle-list helper.
package lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ObservableList<E> {
    private final List<E> items;

    public ObservableList(List<E> items) {
        this.items = Collections.unmodifiableList(new ArrayList<>(items));
    }

    public int size() {
        return items.size();
    }

    public <T> T[] toArray(T[] array) {
        return items.toArray(array);
    }
}
