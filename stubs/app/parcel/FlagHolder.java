// Stand-in for the play-services FIDO device public key extension parcelable (no public constructor); built by app.parcel.ParcelCreator.
package app.parcel;

import android.os.Parcelable;

public class FlagHolder {
    public static final Parcelable.Creator CREATOR = new app.parcel.ParcelCreator(18);

    public final boolean flag;

    public FlagHolder(boolean flag) {
        this.flag = flag;
    }
}
