// Stands in for play-services-base's SafeParcelResponse, whose (version, parcel, field map) constructor is not public.
package responses;

import android.os.Parcel;

public class ResponseBundle {
    public final int versionCode;
    public final Parcel parcel;
    public final SuccessResponse fieldMap;

    public ResponseBundle(int versionCode, Parcel parcel, SuccessResponse fieldMap) {
        this.versionCode = versionCode;
        this.parcel = parcel;
        this.fieldMap = fieldMap;
    }
}
