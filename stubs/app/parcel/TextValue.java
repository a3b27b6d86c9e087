// Stands in for the play-services-fido tunnel-server-id extension (one string), an internal class.
package app.parcel;

import android.os.Parcelable;

public class TextValue {
    public static final Parcelable.Creator CREATOR = new app.dispatch.ParcelCreator(16);

    public final String value;

    public TextValue(String value) {
        this.value = value;
    }
}
