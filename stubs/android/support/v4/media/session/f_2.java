// Stands in for the media-compat library's controller implementation below API 29 (context and session token).
package android.support.v4.media.session;

import android.content.Context;

public class f_2 {
    public final Context context;
    public final MediaSessionCompat.Token token;

    public f_2(Context context, MediaSessionCompat.Token token) {
        this.context = context;
        this.token = token;
    }
}
