// Stands in for one play-services-base field-mapping dictionary entry (class name and its field-map pairs), whose constructor is not public.
package responses;

import android.os.Parcelable;

public class PartialResponse {
    public static final Parcelable.Creator CREATOR = new app.dispatch.ParcelCreator(7);

    public final String className;
    public final int versionCode;
    public final java.util.ArrayList fieldPairs;

    public PartialResponse(String className, int versionCode, java.util.ArrayList fieldPairs) {
        this.className = className;
        this.versionCode = versionCode;
        this.fieldPairs = fieldPairs;
    }
}
