// Stand-in for the play-services FIDO UVM entry parcelable (no public constructor); built by app.parcel.ParcelCreator.
package app.parcel;

import android.os.Parcelable;

public class SignatureEntry {
    public static final Parcelable.Creator CREATOR = new app.parcel.ParcelCreator(3);

    public final int method;
    public final short keyProtection;
    public final short matcherProtection;

    public SignatureEntry(int method, short keyProtection, short matcherProtection) {
        this.method = method;
        this.keyProtection = keyProtection;
        this.matcherProtection = matcherProtection;
    }
}
