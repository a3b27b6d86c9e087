// Stand-in for the play-services FIDO cable authentication extension parcelable (no public constructor); built by app.parcel.ParcelCreator.
package app.parcel;

import android.os.Parcelable;
import java.util.List;

public class TimedBytesList {
    public static final Parcelable.Creator CREATOR = new app.parcel.ParcelCreator(17);

    public final List<TimedBytes> entries;

    public TimedBytesList(List<TimedBytes> entries) {
        this.entries = entries;
    }
}
