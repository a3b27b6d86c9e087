// Stand-in for the play-services FIDO error response parcelable (no public constructor); built by app.parcel.ParcelCreator.
package app.parcel;

import android.os.Parcelable;

public class CredentialDescriptor {
    public static final Parcelable.Creator CREATOR = new app.parcel.ParcelCreator(11);

    public final int errorCode;
    public final String message;
    public final int internalCode;

    public CredentialDescriptor(int errorCode, String message, int internalCode) {
        this.errorCode = errorCode;
        this.message = message;
        this.internalCode = internalCode;
    }
}
