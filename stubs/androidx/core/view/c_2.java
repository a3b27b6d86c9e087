// Stands in for the core library's ContentInfoCompat builder: a() builds, c() sets the link URI, i() the flags, l() the extras.
package androidx.core.view;

import android.net.Uri;
import android.os.Bundle;

public interface c_2 {
    f_2 a();

    void c(Uri uri);

    void i(int flags);

    void l(Bundle extras);
}
