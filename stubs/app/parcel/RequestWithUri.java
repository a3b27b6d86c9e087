// Stand-in for the play-services FIDO browser creation options parcelable (no public constructor); built by app.parcel.ParcelCreator.
package app.parcel;

import android.net.Uri;

public class RequestWithUri {
    public final AuthenticatorRequest options;
    public final Uri origin;
    public final byte[] clientDataHash;

    public RequestWithUri(AuthenticatorRequest options, Uri origin, byte[] clientDataHash) {
        this.options = options;
        this.origin = origin;
        this.clientDataHash = clientDataHash;
    }
}
