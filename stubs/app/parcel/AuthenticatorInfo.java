// Stands in for play-services-fido PublicKeyCredential, whose field constructor is not public.
package app.parcel;

/**
 * Unlike PublicKeyCredential, this stub is not Parcelable and has no CREATOR.
 */
public class AuthenticatorInfo {
    public final String id;
    public final String type;
    public final byte[] rawId;
    public final PublicKeyParams registerResponse;
    public final SignatureParams signResponse;
    public final CredentialDescriptor errorResponse;
    public final UserEntity clientExtensionResults;
    public final String authenticatorAttachment;

    public AuthenticatorInfo(String id, String type, byte[] rawId, PublicKeyParams registerResponse, SignatureParams signResponse, CredentialDescriptor errorResponse, UserEntity clientExtensionResults, String authenticatorAttachment) {
        this.id = id;
        this.type = type;
        this.rawId = rawId;
        this.registerResponse = registerResponse;
        this.signResponse = signResponse;
        this.errorResponse = errorResponse;
        this.clientExtensionResults = clientExtensionResults;
        this.authenticatorAttachment = authenticatorAttachment;
    }
}
