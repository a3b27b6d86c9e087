// Stands in for play-services-base's field-mapping dictionary (class entries and root class name), whose constructor is not public.
package responses;

import android.os.Parcelable;

public class SuccessResponse {
    public static final Parcelable.Creator CREATOR = new app.dispatch.ParcelCreator(6);

    public final String rootClassName;
    public final int versionCode;
    public final java.util.ArrayList entries;

    public SuccessResponse(String rootClassName, int versionCode, java.util.ArrayList entries) {
        this.rootClassName = rootClassName;
        this.versionCode = versionCode;
        this.entries = entries;
    }
}
