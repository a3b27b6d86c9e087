// Stands in for play-services-base's StringToIntConverter, whose (list, version) constructor is not public.
package requests;

import android.os.Parcelable;

public class RequestList {
    public static final Parcelable.Creator CREATOR = new app.dispatch.ParcelCreator(3);

    public final java.util.ArrayList entries;
    public final int versionCode;

    public RequestList(java.util.ArrayList entries, int versionCode) {
        this.entries = entries;
        this.versionCode = versionCode;
    }
}
