// Stands in for the media library's creator that restores an object from a Bundle.
package bundles;

import android.os.Bundle;

public interface BundleDecoder {
    BundleParseResult createWorker(Bundle bundle);
}
