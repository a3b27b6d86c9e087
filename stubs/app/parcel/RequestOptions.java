// Stands in for play-services-fido TokenBinding (status, token binding id), whose two-string constructor is not public.
package app.parcel;

import android.os.Parcelable;

public class RequestOptions {
    public static final Parcelable.Creator CREATOR = new app.dispatch.ParcelCreator(28);

    public final String status;
    public final String tokenBindingId;

    public RequestOptions(String status, String tokenBindingId) {
        this.status = status;
        this.tokenBindingId = tokenBindingId;
    }
}
