// Stands in for play-services-fido PublicKeyCredentialRequestOptions, whose field constructor is not public.
package app.parcel;

import android.os.Parcelable;

public class CredentialResponse {
    public static final Parcelable.Creator CREATOR = new app.dispatch.ParcelCreator(22);

    public final byte[] challenge;
    public final Double timeoutSeconds;
    public final String rpId;
    public final java.util.ArrayList allowList;
    public final Integer requestId;
    public final RequestOptions tokenBinding;
    public final String userVerification;
    public final RpEntity authenticationExtensions;
    public final Long longRequestId;

    /**
     * Unlike the play-services class, challenge and rpId are not null-checked here.
     */
    public CredentialResponse(byte[] challenge, Double timeoutSeconds, String rpId, java.util.ArrayList allowList, Integer requestId, RequestOptions tokenBinding, String userVerification, RpEntity authenticationExtensions, Long longRequestId) {
        this.challenge = challenge;
        this.timeoutSeconds = timeoutSeconds;
        this.rpId = rpId;
        this.allowList = allowList;
        this.requestId = requestId;
        this.tokenBinding = tokenBinding;
        this.userVerification = userVerification;
        this.authenticationExtensions = authenticationExtensions;
        this.longRequestId = longRequestId;
    }
}
