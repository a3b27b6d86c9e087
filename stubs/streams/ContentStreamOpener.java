// Stands in for the image library's fetcher of a content URI through a ContentResolver.
package streams;

import android.content.ContentResolver;
import android.net.Uri;

public final class ContentStreamOpener implements InputSource {
    public final ContentResolver resolver;
    public final Uri uri;
    public final int kind;

    public ContentStreamOpener(ContentResolver resolver, Uri uri, int kind) {
        this.resolver = resolver;
        this.uri = uri;
        this.kind = kind;
    }
}
