// Stands in for the play-services-fido PRF extension (evaluation points as byte arrays), an internal class.
package app.parcel;

import android.os.Parcelable;

public class ByteArraysValue {
    public static final Parcelable.Creator CREATOR = new app.dispatch.ParcelCreator(17);

    public final byte[][] value;

    public ByteArraysValue(byte[][] value) {
        this.value = value;
    }
}
