// Stand-in for the play-services FIDO extension client outputs parcelable (no public constructor); built by app.parcel.ParcelCreator.
package app.parcel;

import android.os.Parcelable;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsCredPropsOutputs;

/**
 * Implements no Parcelable here, unlike the play-services class, a SafeParcelable.
 */
public class UserEntity {
    public static final Parcelable.Creator CREATOR = new app.parcel.ParcelCreator(4);

    public final SignatureList entries;
    public final ByteArrayPair publicKeyOutputs;
    public final AuthenticationExtensionsCredPropsOutputs credProps;
    public final BooleanBytes prfOutputs;

    public UserEntity(SignatureList entries, ByteArrayPair publicKeyOutputs, AuthenticationExtensionsCredPropsOutputs credProps, BooleanBytes prfOutputs) {
        this.entries = entries;
        this.publicKeyOutputs = publicKeyOutputs;
        this.credProps = credProps;
        this.prfOutputs = prfOutputs;
    }
}
