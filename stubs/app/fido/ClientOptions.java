// Stand-in for the play-services FIDO U2F channel id value parcelable (no public constructor); built by app.parcel.ParcelCreator.
package app.fido;

import android.os.Parcelable;

public class ClientOptions {
    public static final Parcelable.Creator CREATOR = new app.parcel.ParcelCreator(22);

    public final int type;
    public final String stringValue;
    public final String objectValue;

    public ClientOptions(int type, String stringValue, String objectValue) {
        this.type = type;
        this.stringValue = stringValue;
        this.objectValue = objectValue;
    }
}
