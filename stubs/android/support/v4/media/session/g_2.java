// Stands in for the media-compat library's controller implementation of API 29 and up (context and session token).
package android.support.v4.media.session;

import android.content.Context;

public class g_2 {
    public final Context context;
    public final MediaSessionCompat.Token token;

    public g_2(Context context, MediaSessionCompat.Token token) {
        this.context = context;
        this.token = token;
    }
}
