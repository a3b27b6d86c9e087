// Stand-in for the play-services FIDO PRF outputs parcelable (no public constructor); built by app.parcel.ParcelCreator.
package app.parcel;

import android.os.Parcelable;

public class BooleanBytes {
    public static final Parcelable.Creator CREATOR = new app.parcel.ParcelCreator(8);

    public final boolean enabled;
    public final byte[] bytes;

    public BooleanBytes(boolean enabled, byte[] bytes) {
        this.enabled = enabled;
        this.bytes = bytes;
    }
}
