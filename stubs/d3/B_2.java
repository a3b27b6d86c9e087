// Stand-in for Glide's UriLoader.LocalUriFetcherFactory (obfuscated d3.B_2): the fetcher for one local Uri.
package d3;

import android.net.Uri;

public interface B_2 {
    X2.e_2 f(Uri uri);
}
