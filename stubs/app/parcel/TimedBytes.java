// Stand-in for the play-services FIDO cable authentication data parcelable (no public constructor); built by app.parcel.ParcelCreator.
package app.parcel;

import android.os.Parcelable;

public class TimedBytes {
    public static final Parcelable.Creator CREATOR = new app.parcel.ParcelCreator(16);

    public final long version;
    public final byte[] clientEid;
    public final byte[] authenticatorEid;
    public final byte[] sessionPreKey;

    public TimedBytes(long version, byte[] clientEid, byte[] authenticatorEid, byte[] sessionPreKey) {
        this.version = version;
        this.clientEid = clientEid;
        this.authenticatorEid = authenticatorEid;
        this.sessionPreKey = sessionPreKey;
    }
}
