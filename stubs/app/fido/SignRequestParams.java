// Stand-in for the play-services FIDO U2F sign request params parcelable (no public constructor); built by app.parcel.ParcelCreator.
package app.fido;

import android.net.Uri;
import java.util.List;

/**
 * Unlike the play-services SignRequestParams, this stub is not Parcelable and has no CREATOR.
 */
public class SignRequestParams {
    public final Integer requestId;
    public final Double timeoutSeconds;
    public final Uri appId;
    public final byte[] defaultSignChallenge;
    public final List<AuthenticatorInfo> registeredKeys;
    public final ClientOptions channelIdValue;
    public final String displayHint;

    public SignRequestParams(Integer requestId, Double timeoutSeconds, Uri appId, byte[] defaultSignChallenge, List<AuthenticatorInfo> registeredKeys, ClientOptions channelIdValue, String displayHint) {
        this.requestId = requestId;
        this.timeoutSeconds = timeoutSeconds;
        this.appId = appId;
        this.defaultSignChallenge = defaultSignChallenge;
        this.registeredKeys = registeredKeys;
        this.channelIdValue = channelIdValue;
        this.displayHint = displayHint;
    }
}
