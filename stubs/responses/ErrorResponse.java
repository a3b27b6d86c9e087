// Stands in for a play-services-base field-map pair (key and FastJsonResponse.Field), whose constructor is not public.
package responses;

import android.os.Parcelable;
import com.google.android.gms.common.server.response.FastJsonResponse;

public class ErrorResponse {
    public static final Parcelable.Creator CREATOR = new app.dispatch.ParcelCreator(5);

    public final FastJsonResponse.Field field;
    public final String key;
    public final int versionCode;

    public ErrorResponse(FastJsonResponse.Field field, String key, int versionCode) {
        this.field = field;
        this.key = key;
        this.versionCode = versionCode;
    }
}
