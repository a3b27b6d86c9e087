// Stand-in for the play-services FIDO assertion response parcelable (no public constructor); built by app.parcel.ParcelCreator.
package app.parcel;

import android.os.Parcelable;

/**
 * Implements no Parcelable here, unlike the play-services class, a SafeParcelable.
 */
public class SignatureParams {
    public static final Parcelable.Creator CREATOR = new app.parcel.ParcelCreator(9);

    public final byte[] keyHandle;
    public final byte[] clientData;
    public final byte[] authenticatorData;
    public final byte[] signature;
    public final byte[] userHandle;

    public SignatureParams(byte[] keyHandle, byte[] clientData, byte[] authenticatorData, byte[] signature, byte[] userHandle) {
        this.keyHandle = keyHandle;
        this.clientData = clientData;
        this.authenticatorData = authenticatorData;
        this.signature = signature;
        this.userHandle = userHandle;
    }
}
