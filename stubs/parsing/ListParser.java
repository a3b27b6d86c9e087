// Stands in for the media library's helper that restores a list of objects from a list of Bundles.
package parsing;

import android.os.Bundle;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import lists.ObservableList;

public final class ListParser {
    private ListParser() {
    }

    // A null list gives the fallback; otherwise each Bundle goes through the creator in order.
    public static <T> ObservableList<?> parseList(Function<Bundle, T> creator, List<? extends Parcelable> bundles,
            ObservableList<?> fallback) {
        if (bundles == null) {
            return fallback;
        }
        List<T> items = new ArrayList<>(bundles.size());
        for (Parcelable bundle : bundles) {
            items.add(creator.apply((Bundle) bundle));
        }
        return new ObservableList<>(items);
    }
}
