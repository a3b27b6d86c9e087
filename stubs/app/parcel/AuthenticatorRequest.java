// Stands in for play-services-fido PublicKeyCredentialCreationOptions, whose field constructor is not public.
package app.parcel;

import android.os.Parcelable;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRpEntity;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialUserEntity;

public class AuthenticatorRequest {
    public static final Parcelable.Creator CREATOR = new app.dispatch.ParcelCreator(18);

    public final PublicKeyCredentialRpEntity rp;
    public final PublicKeyCredentialUserEntity user;
    public final byte[] challenge;
    public final java.util.ArrayList parameters;
    public final Double timeoutSeconds;
    public final java.util.ArrayList excludeList;
    public final ExtensionHolder authenticatorSelection;
    public final Integer requestId;
    public final RequestOptions tokenBinding;
    public final String attestationConveyancePreference;
    public final RpEntity authenticationExtensions;

    /**
     * Unlike the play-services class, no argument is null-checked here, and the attestation
     * preference stays a raw string, so an unknown value is not rejected.
     */
    public AuthenticatorRequest(PublicKeyCredentialRpEntity rp, PublicKeyCredentialUserEntity user, byte[] challenge, java.util.ArrayList parameters, Double timeoutSeconds, java.util.ArrayList excludeList, ExtensionHolder authenticatorSelection, Integer requestId, RequestOptions tokenBinding, String attestationConveyancePreference, RpEntity authenticationExtensions) {
        this.rp = rp;
        this.user = user;
        this.challenge = challenge;
        this.parameters = parameters;
        this.timeoutSeconds = timeoutSeconds;
        this.excludeList = excludeList;
        this.authenticatorSelection = authenticatorSelection;
        this.requestId = requestId;
        this.tokenBinding = tokenBinding;
        this.attestationConveyancePreference = attestationConveyancePreference;
        this.authenticationExtensions = authenticationExtensions;
    }
}
