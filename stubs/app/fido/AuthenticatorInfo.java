// Stand-in for the play-services FIDO U2F registered key parcelable (no public constructor); built by app.parcel.ParcelCreator.
package app.fido;

import android.os.Parcelable;

public class AuthenticatorInfo {
    public static final Parcelable.Creator CREATOR = new app.parcel.ParcelCreator(27);

    public final AuthenticatorOptions keyHandle;
    public final String challenge;
    public final String appId;

    public AuthenticatorInfo(AuthenticatorOptions keyHandle, String challenge, String appId) {
        this.keyHandle = keyHandle;
        this.challenge = challenge;
        this.appId = appId;
    }
}
