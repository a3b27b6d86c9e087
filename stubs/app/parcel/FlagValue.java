// Stands in for the play-services-fido silent-verification extension (one boolean), an internal class.
package app.parcel;

import android.os.Parcelable;

public class FlagValue {
    public static final Parcelable.Creator CREATOR = new app.dispatch.ParcelCreator(14);

    public final boolean value;

    public FlagValue(boolean value) {
        this.value = value;
    }
}
