// Stands in for the media library's bundleable group: a label ("1") and its items ("0").
package results;

import android.os.Bundle;
import bundles.BundleParseResult;
import bundles.ParcelableItem;
import java.util.function.Function;
import parsing.ListParser;
import lists.ServiceRegistry;

public final class BundleResult implements BundleParseResult {
    public static final Function<Bundle, BundleResult> instance = bundle -> new BundleResult(
            bundle.getString("1", ""),
            ListParser.parseList(ParcelableItem.instance, bundle.getParcelableArrayList("0"), ServiceRegistry.instance)
                    .toArray(new ParcelableItem[0]));

    public final String label;
    public final ParcelableItem[] items;

    public BundleResult(String label, ParcelableItem[] items) {
        this.label = label;
        this.items = items;
    }
}
