// Stand-in for the play-services FIDO UVM entry list parcelable (no public constructor); built by app.parcel.ParcelCreator.
package app.parcel;

import android.os.Parcelable;
import java.util.List;

public class SignatureList {
    public static final Parcelable.Creator CREATOR = new app.parcel.ParcelCreator(1);

    public final List<SignatureEntry> entries;

    public SignatureList(List<SignatureEntry> entries) {
        this.entries = entries;
    }
}
