// Stand-in for the play-services FIDO attestation response parcelable (no public constructor); built by app.parcel.ParcelCreator.
package app.parcel;

import android.os.Parcelable;

public class PublicKeyParams {
    public static final Parcelable.Creator CREATOR = new app.parcel.ParcelCreator(10);

    public final byte[] keyHandle;
    public final byte[] clientData;
    public final byte[] attestationObject;
    public final String[] transports;

    public PublicKeyParams(byte[] keyHandle, byte[] clientData, byte[] attestationObject, String[] transports) {
        this.keyHandle = keyHandle;
        this.clientData = clientData;
        this.attestationObject = attestationObject;
        this.transports = transports;
    }
}
