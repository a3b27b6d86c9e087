// Stands in for the media library's bundleable list item; instance restores one from its Bundle.
package bundles;

import android.os.Bundle;
import java.util.function.Function;

public final class ParcelableItem {
    public static final Function<Bundle, ParcelableItem> instance = ParcelableItem::new;

    public final Bundle bundle;

    public ParcelableItem(Bundle bundle) {
        this.bundle = bundle;
    }
}
