// Stand-in for the play-services FIDO browser request options parcelable (no public constructor); built by app.parcel.ParcelCreator.
package app.parcel;

import android.net.Uri;

public class ResponseWithUri {
    public final CredentialResponse options;
    public final Uri origin;
    public final byte[] clientDataHash;

    public ResponseWithUri(CredentialResponse options, Uri origin, byte[] clientDataHash) {
        this.options = options;
        this.origin = origin;
        this.clientDataHash = clientDataHash;
    }
}
