// Stand-in for the play-services FIDO U2F register request parcelable (no public constructor); built by app.parcel.ParcelCreator.
package app.fido;

import android.os.Parcelable;

public class ClientInfo {
    public static final Parcelable.Creator CREATOR = new app.parcel.ParcelCreator(25);

    public final int versionCode;
    public final String protocolVersion;
    public final String appId;
    public final byte[] challenge;

    public ClientInfo(int versionCode, String protocolVersion, String appId, byte[] challenge) {
        this.versionCode = versionCode;
        this.protocolVersion = protocolVersion;
        this.appId = appId;
        this.challenge = challenge;
    }
}
