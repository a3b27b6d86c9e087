// Stands in for the play-services-fido multi-assertion extension (one boolean), an internal class.
package app.parcel;

import android.os.Parcelable;

public class BoolValue {
    public static final Parcelable.Creator CREATOR = new app.dispatch.ParcelCreator(12);

    public final boolean value;

    public BoolValue(boolean value) {
        this.value = value;
    }
}
