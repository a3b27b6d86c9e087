// Stand-in for the play-services FIDO U2F register request params parcelable (no public constructor); built by app.parcel.ParcelCreator.
package app.fido;

import android.net.Uri;
import java.util.List;

/**
 * Unlike the play-services RegisterRequestParams, this stub is not Parcelable and has no CREATOR.
 */
public class RegisterRequestParams {
    public final Integer requestId;
    public final Double timeoutSeconds;
    public final Uri appId;
    public final List<ClientInfo> registerRequests;
    public final List<AuthenticatorInfo> registeredKeys;
    public final ClientOptions channelIdValue;
    public final String displayHint;

    public RegisterRequestParams(Integer requestId, Double timeoutSeconds, Uri appId, List<ClientInfo> registerRequests, List<AuthenticatorInfo> registeredKeys, ClientOptions channelIdValue, String displayHint) {
        this.requestId = requestId;
        this.timeoutSeconds = timeoutSeconds;
        this.appId = appId;
        this.registerRequests = registerRequests;
        this.registeredKeys = registeredKeys;
        this.channelIdValue = channelIdValue;
        this.displayHint = displayHint;
    }
}
