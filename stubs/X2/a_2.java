// Stand-in for Glide's local-Uri fetchers (obfuscated X2.a_2, merged: the int picks the kind of data opened).
package X2;

import android.content.ContentResolver;
import android.net.Uri;

public class a_2 implements e_2 {
    public final ContentResolver a;
    public final Uri b;
    public final int c;

    public a_2(ContentResolver resolver, Uri uri, int kind) {
        this.a = resolver;
        this.b = uri;
        this.c = kind;
    }
}
