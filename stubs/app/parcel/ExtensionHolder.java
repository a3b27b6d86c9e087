// Stand-in for the play-services FIDO authenticator selection criteria parcelable (no public constructor); built by app.parcel.ParcelCreator.
package app.parcel;

import android.os.Parcelable;

public class ExtensionHolder {
    public static final Parcelable.Creator CREATOR = new app.parcel.ParcelCreator(12);

    public final String attachment;
    public final Boolean requireResidentKey;
    public final String userVerification;
    public final String residentKey;

    public ExtensionHolder(String attachment, Boolean requireResidentKey, String userVerification, String residentKey) {
        this.attachment = attachment;
        this.requireResidentKey = requireResidentKey;
        this.userVerification = userVerification;
        this.residentKey = residentKey;
    }
}
