// Stand-in for the play-services FIDO authentication extensions parcelable (no public constructor); built by app.parcel.ParcelCreator.
package app.parcel;

import android.os.Parcelable;
import com.google.android.gms.fido.fido2.api.common.FidoAppIdExtension;
import com.google.android.gms.fido.fido2.api.common.GoogleThirdPartyPaymentExtension;
import com.google.android.gms.fido.fido2.api.common.UserVerificationMethodExtension;

/**
 * Holds a CREATOR but implements no Parcelable here, unlike the play-services class, which is a
 * SafeParcelable and can be written to a Parcel.
 */
public class RpEntity {
    public static final Parcelable.Creator CREATOR = new app.parcel.ParcelCreator(5);

    public final FidoAppIdExtension appId;
    public final TimedBytesList cable;
    public final UserVerificationMethodExtension uvm;
    public final BoolValue multiAssertion;
    public final LongValue sessionId;
    public final FlagValue silentVerification;
    public final FlagHolder devicePublicKey;
    public final TextValue tunnelServerId;
    public final GoogleThirdPartyPaymentExtension thirdPartyPayment;
    public final ByteArraysValue prf;

    public RpEntity(FidoAppIdExtension appId, TimedBytesList cable, UserVerificationMethodExtension uvm, BoolValue multiAssertion, LongValue sessionId, FlagValue silentVerification, FlagHolder devicePublicKey, TextValue tunnelServerId, GoogleThirdPartyPaymentExtension thirdPartyPayment, ByteArraysValue prf) {
        this.appId = appId;
        this.cable = cable;
        this.uvm = uvm;
        this.multiAssertion = multiAssertion;
        this.sessionId = sessionId;
        this.silentVerification = silentVerification;
        this.devicePublicKey = devicePublicKey;
        this.tunnelServerId = tunnelServerId;
        this.thirdPartyPayment = thirdPartyPayment;
        this.prf = prf;
    }
}
