// Stand-in for the play-services FIDO U2F key handle parcelable (no public constructor); built by app.parcel.ParcelCreator.
package app.fido;

import android.os.Parcelable;
import com.google.android.gms.fido.common.Transport;
import java.util.List;

public class AuthenticatorOptions {
    public static final Parcelable.Creator CREATOR = new app.parcel.ParcelCreator(23);

    public final int versionCode;
    public final String protocolVersion;
    public final List<Transport> transports;
    public final byte[] bytes;

    public AuthenticatorOptions(int versionCode, String protocolVersion, List<Transport> transports, byte[] bytes) {
        this.versionCode = versionCode;
        this.protocolVersion = protocolVersion;
        this.transports = transports;
        this.bytes = bytes;
    }
}
