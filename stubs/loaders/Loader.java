// Stands in for the image library's factory of content-URI input sources.
package loaders;

import android.net.Uri;
import streams.InputSource;

public interface Loader {
    InputSource createInputSource(Uri uri);
}
