// Stands in for the play-services-fido session-id extension (one long), an internal class.
package app.parcel;

import android.os.Parcelable;

public class LongValue {
    public static final Parcelable.Creator CREATOR = new app.dispatch.ParcelCreator(13);

    public final long value;

    public LongValue(long value) {
        this.value = value;
    }
}
