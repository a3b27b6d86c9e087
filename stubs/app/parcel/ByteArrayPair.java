// Stand-in for the play-services FIDO device public key outputs parcelable (no public constructor); built by app.parcel.ParcelCreator.
package app.parcel;

import android.os.Parcelable;

public class ByteArrayPair {
    public static final Parcelable.Creator CREATOR = new app.parcel.ParcelCreator(7);

    public final byte[] first;
    public final byte[] second;

    public ByteArrayPair(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }
}
