package app.parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.UnknownValue;
import app.fido.RegisterRequestParams;
import app.fido.SignRequestParams;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.Attachment;
import com.google.android.gms.fido.fido2.api.common.AttestationConveyancePreference;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsCredPropsOutputs;
import com.google.android.gms.fido.fido2.api.common.COSEAlgorithmIdentifier;
import com.google.android.gms.fido.fido2.api.common.ErrorCode;
import com.google.android.gms.fido.fido2.api.common.FidoAppIdExtension;
import com.google.android.gms.fido.fido2.api.common.GoogleThirdPartyPaymentExtension;
import com.google.android.gms.fido.fido2.api.common.UserVerificationMethodExtension;
import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.u2f.api.common.ChannelIdValue;
import com.google.android.gms.fido.u2f.api.common.ProtocolVersion;

import java.util.ArrayList;

// One creator shared by several parcelable types; type selects which one is read or allocated.
// In the field loops, the low 16 bits of each field header hold the field id.
public final class ParcelCreator implements Parcelable.Creator {
    public final int type;

    public ParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0: {
                String inputString = parcel.readString();
                try {
                    return Attachment.fromString(inputString);
                } catch (Attachment.UnsupportedAttachmentException e) {
                    throw new RuntimeException(e);
                }
            }
            case 1: {
                int RFC = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList list = null;
                while (parcel.dataPosition() < RFC) {
                    int fieldHeader = parcel.readInt();
                    switch ((char) fieldHeader) {
                        case 1:
                            list = SafeParcelReader.createTypedList(parcel, fieldHeader, SignatureEntry.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, fieldHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, RFC);
                return new SignatureList(list);
            }
            case 2: {
                String inputString6 = parcel.readString();
                try {
                    return AttestationConveyancePreference.fromString(inputString6);
                } catch (AttestationConveyancePreference.UnsupportedAttestationConveyancePreferenceException e) {
                    throw new RuntimeException(e);
                }
            }
            case 3: {
                int pprint = SafeParcelReader.validateObjectHeader(parcel);
                short s = 0;
                short s2 = 0;
                int i = 0;
                while (parcel.dataPosition() < pprint) {
                    int n = parcel.readInt();
                    switch ((char) n) {
                        case 1:
                            i = SafeParcelReader.readInt(parcel, n);
                            break;
                        case 2:
                            s = SafeParcelReader.readShort(parcel, n);
                            break;
                        case 3:
                            s2 = SafeParcelReader.readShort(parcel, n);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, n);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, pprint);
                return new SignatureEntry(i, s, s2);
            }
            case 4: {
                int pprint2 = SafeParcelReader.validateObjectHeader(parcel);
                SignatureList list2 = null;
                ByteArrayPair list3 = null;
                AuthenticationExtensionsCredPropsOutputs list4 = null;
                BooleanBytes list5 = null;
                while (parcel.dataPosition() < pprint2) {
                    final int n2 = parcel.readInt();
                    switch ((char) n2) {
                        case 1:
                            list2 = (SignatureList) SafeParcelReader.createParcelable(parcel, n2, SignatureList.CREATOR);
                            break;
                        case 2:
                            list3 = (ByteArrayPair) SafeParcelReader.createParcelable(parcel, n2, ByteArrayPair.CREATOR);
                            break;
                        case 3:
                            list4 = (AuthenticationExtensionsCredPropsOutputs) SafeParcelReader.createParcelable(parcel, n2, AuthenticationExtensionsCredPropsOutputs.CREATOR);
                            break;
                        case 4:
                            list5 = (BooleanBytes) SafeParcelReader.createParcelable(parcel, n2, BooleanBytes.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, n2);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, pprint2);
                return new UserEntity(list2, list3, list4, list5);
            }
            case 5: {
                int pprint3 = SafeParcelReader.validateObjectHeader(parcel);
                FidoAppIdExtension list7 = null;
                TimedBytesList list8 = null;
                UserVerificationMethodExtension list9 = null;
                BoolValue list10 = null;
                LongValue list11 = null;
                FlagValue list12 = null;
                FlagHolder list13 = null;
                TextValue list14 = null;
                GoogleThirdPartyPaymentExtension list15 = null;
                ByteArraysValue list16 = null;
                while (parcel.dataPosition() < pprint3) {
                    final int n3 = parcel.readInt();
                    switch ((char) n3) {
                        case 2:
                            list7 = (FidoAppIdExtension) SafeParcelReader.createParcelable(parcel, n3, FidoAppIdExtension.CREATOR);
                            break;
                        case 3:
                            list8 = (TimedBytesList) SafeParcelReader.createParcelable(parcel, n3, TimedBytesList.CREATOR);
                            break;
                        case 4:
                            list9 = (UserVerificationMethodExtension) SafeParcelReader.createParcelable(parcel, n3, UserVerificationMethodExtension.CREATOR);
                            break;
                        case 5:
                            list10 = (BoolValue) SafeParcelReader.createParcelable(parcel, n3, BoolValue.CREATOR);
                            break;
                        case 6:
                            list11 = (LongValue) SafeParcelReader.createParcelable(parcel, n3, LongValue.CREATOR);
                            break;
                        case 7:
                            list12 = (FlagValue) SafeParcelReader.createParcelable(parcel, n3, FlagValue.CREATOR);
                            break;
                        case 8:
                            list13 = (FlagHolder) SafeParcelReader.createParcelable(parcel, n3, FlagHolder.CREATOR);
                            break;
                        case 9:
                            list14 = (TextValue) SafeParcelReader.createParcelable(parcel, n3, TextValue.CREATOR);
                            break;
                        case 10:
                            list15 = (GoogleThirdPartyPaymentExtension) SafeParcelReader.createParcelable(parcel, n3, GoogleThirdPartyPaymentExtension.CREATOR);
                            break;
                        case 11:
                            list16 = (ByteArraysValue) SafeParcelReader.createParcelable(parcel, n3, ByteArraysValue.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, n3);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, pprint3);
                return new RpEntity(list7, list8, list9, list10, list11, list12, list13, list14, list15, list16);
            }
            case 6: {
                int pprint7 = SafeParcelReader.validateObjectHeader(parcel);
                boolean rfc8010 = false;
                while (parcel.dataPosition() < pprint7) {
                    int n13 = parcel.readInt();
                    if ((char) n13 != '\u0001') {
                        SafeParcelReader.skipUnknownField(parcel, n13);
                    }
                    else {
                        rfc8010 = SafeParcelReader.readBoolean(parcel, n13);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, pprint7);
                return new AuthenticationExtensionsCredPropsOutputs(rfc8010);
            }
            case 7: {
                int rfc8011 = SafeParcelReader.validateObjectHeader(parcel);
                byte[] magic = null;
                byte[] androidBytesMagic = null;
                while (parcel.dataPosition() < rfc8011) {
                    int n14 = parcel.readInt();
                    switch ((char) n14) {
                        case 1:
                            magic = SafeParcelReader.createByteArray(parcel, n14);
                            break;
                        case 2:
                            androidBytesMagic = SafeParcelReader.createByteArray(parcel, n14);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, n14);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, rfc8011);
                return new ByteArrayPair(magic, androidBytesMagic);
            }
            case 8: {
                int pprint8 = SafeParcelReader.validateObjectHeader(parcel);
                boolean wouldhavepromoted = false;
                byte[] androidBytesMagic2 = null;
                while (parcel.dataPosition() < pprint8) {
                    final int n15 = parcel.readInt();
                    switch ((char) n15) {
                        case 1:
                            wouldhavepromoted = SafeParcelReader.readBoolean(parcel, n15);
                            break;
                        case 2:
                            androidBytesMagic2 = SafeParcelReader.createByteArray(parcel, n15);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, n15);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, pprint8);
                return new BooleanBytes(wouldhavepromoted, androidBytesMagic2);
            }
            case 9: {
                int pprint9 = SafeParcelReader.validateObjectHeader(parcel);
                byte[] b = null;
                byte[] b2 = null;
                byte[] b3 = null;
                byte[] b4 = null;
                byte[] b5 = null;
                while (parcel.dataPosition() < pprint9) {
                    int n16 = parcel.readInt();
                    switch ((char) n16) {
                        case 2:
                            b = SafeParcelReader.createByteArray(parcel, n16);
                            break;
                        case 3:
                            b2 = SafeParcelReader.createByteArray(parcel, n16);
                            break;
                        case 4:
                            b3 = SafeParcelReader.createByteArray(parcel, n16);
                            break;
                        case 5:
                            b4 = SafeParcelReader.createByteArray(parcel, n16);
                            break;
                        case 6:
                            b5 = SafeParcelReader.createByteArray(parcel, n16);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, n16);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, pprint9);
                return new SignatureParams(b, b2, b3, b4, b5);
            }
            case 10: {
                int pprint10 = SafeParcelReader.validateObjectHeader(parcel);
                byte[] b6 = null;
                byte[] b7 = null;
                byte[] b8 = null;
                String[] sa = null;
                while (parcel.dataPosition() < pprint10) {
                    int n17 = parcel.readInt();
                    switch ((char) n17) {
                        case 2:
                            b6 = SafeParcelReader.createByteArray(parcel, n17);
                            break;
                        case 3:
                            b7 = SafeParcelReader.createByteArray(parcel, n17);
                            break;
                        case 4:
                            b8 = SafeParcelReader.createByteArray(parcel, n17);
                            break;
                        case 5:
                            sa = SafeParcelReader.createStringArray(parcel, n17);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, n17);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, pprint10);
                return new PublicKeyParams(b6, b7, b8, sa);
            }
            case 11: {
                int pprint11 = SafeParcelReader.validateObjectHeader(parcel);
                int alt = 0;
                String q = null;
                int secondInt = 0;
                while (parcel.dataPosition() < pprint11) {
                    int n18 = parcel.readInt();
                    switch ((char) n18) {
                        case 2:
                            alt = SafeParcelReader.readInt(parcel, n18);
                            break;
                        case 3:
                            q = SafeParcelReader.createString(parcel, n18);
                            break;
                        case 4:
                            secondInt = SafeParcelReader.readInt(parcel, n18);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, n18);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, pprint11);
                return new CredentialDescriptor(alt, q, secondInt);
            }
            case 12: {
                int pprint12 = SafeParcelReader.validateObjectHeader(parcel);
                String firstString = null;
                Boolean wouldhave = null;
                String secondString = null;
                String thirdString = null;
                while (parcel.dataPosition() < pprint12) {
                    int n19 = parcel.readInt();
                    switch ((char) n19) {
                        case 2:
                            firstString = SafeParcelReader.createString(parcel, n19);
                            break;
                        case 3:
                            // A zero-size field encodes a null Boolean.
                            wouldhave = SafeParcelReader.readBooleanObject(parcel, n19);
                            break;
                        case 4:
                            secondString = SafeParcelReader.createString(parcel, n19);
                            break;
                        case 5:
                            thirdString = SafeParcelReader.createString(parcel, n19);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, n19);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, pprint12);
                return new ExtensionHolder(firstString, wouldhave, secondString, thirdString);
            }
            case 13: {
                int pprint13 = SafeParcelReader.validateObjectHeader(parcel);
                AuthenticatorRequest authenticatorRequest = null;
                Uri uri = null;
                byte[] bytes = null;
                while (parcel.dataPosition() < pprint13) {
                    int n20 = parcel.readInt();
                    switch ((char) n20) {
                        case 2:
                            authenticatorRequest = (AuthenticatorRequest) SafeParcelReader.createParcelable(parcel, n20, AuthenticatorRequest.CREATOR);
                            break;
                        case 3:
                            uri = (Uri) SafeParcelReader.createParcelable(parcel, n20, Uri.CREATOR);
                            break;
                        case 4:
                            bytes = SafeParcelReader.createByteArray(parcel, n20);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, n20);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, pprint13);
                return new RequestWithUri(authenticatorRequest, uri, bytes);
            }
            case 14: {
                int pprint14 = SafeParcelReader.validateObjectHeader(parcel);
                CredentialResponse authenticatorResponse = null;
                Uri uri = null;
                byte[] bytes = null;
                while (parcel.dataPosition() < pprint14) {
                    int n21 = parcel.readInt();
                    switch ((char) n21) {
                        case 2:
                            authenticatorResponse = (CredentialResponse) SafeParcelReader.createParcelable(parcel, n21, CredentialResponse.CREATOR);
                            break;
                        case 3:
                            uri = (Uri) SafeParcelReader.createParcelable(parcel, n21, Uri.CREATOR);
                            break;
                        case 4:
                            bytes = SafeParcelReader.createByteArray(parcel, n21);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, n21);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, pprint14);
                return new ResponseWithUri(authenticatorResponse, uri, bytes);
            }
            case 15: {
                int code = parcel.readInt();
                try {
                    return COSEAlgorithmIdentifier.fromCoseValue(code);
                } catch (COSEAlgorithmIdentifier.UnsupportedAlgorithmIdentifierException e) {
                    throw new RuntimeException(e);
                }
            }
            case 16: {
                int i2 = SafeParcelReader.validateObjectHeader(parcel);
                byte[] byteArrayField4 = null;
                byte[] byteArrayField5 = null;
                byte[] byteArrayField6 = null;
                long longField = 0L;
                while (parcel.dataPosition() < i2) {
                    int n8 = parcel.readInt();
                    switch ((char) n8) {
                        case 1:
                            longField = SafeParcelReader.readLong(parcel, n8);
                            break;
                        case 2:
                            byteArrayField4 = SafeParcelReader.createByteArray(parcel, n8);
                            break;
                        case 3:
                            byteArrayField5 = SafeParcelReader.createByteArray(parcel, n8);
                            break;
                        case 4:
                            byteArrayField6 = SafeParcelReader.createByteArray(parcel, n8);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, n8);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, i2);
                return new TimedBytes(longField, byteArrayField4, byteArrayField5, byteArrayField6);
            }
            case 17: {
                int i2 = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList typedList4 = null;
                while (parcel.dataPosition() < i2) {
                    int n9 = parcel.readInt();
                    if ((char) n9 != '\u0001') {
                        SafeParcelReader.skipUnknownField(parcel, n9);
                    }
                    else {
                        typedList4 = SafeParcelReader.createTypedList(parcel, n9, TimedBytes.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, i2);
                return new TimedBytesList(typedList4);
            }
            case 18: {
                int i2 = SafeParcelReader.validateObjectHeader(parcel);
                boolean booleanField2 = false;
                while (parcel.dataPosition() < i2) {
                    int n10 = parcel.readInt();
                    if ((char) n10 != '\u0001') {
                        SafeParcelReader.skipUnknownField(parcel, n10);
                    }
                    else {
                        booleanField2 = SafeParcelReader.readBoolean(parcel, n10);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, i2);
                return new FlagHolder(booleanField2);
            }
            case 19: {
                int code = parcel.readInt();
                try {
                    return ErrorCode.toErrorCode(code);
                } catch (ErrorCode.UnsupportedErrorCodeException e) {
                    throw new IllegalArgumentException(e);
                }
            }
            case 20: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != '\u0002') {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    }
                    else {
                        text = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new FidoAppIdExtension(text);
            }
            case 21: {
                int code = parcel.readInt();
                try {
                    return ChannelIdValue.toChannelIdValueType(code);
                } catch (ChannelIdValue.UnsupportedChannelIdValueTypeException e) {
                    throw new RuntimeException(e);
                }
            }
            case 22: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String firstText = null;
                int intValue = 0;
                String secondText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            intValue = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            firstText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            secondText = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new app.fido.ClientOptions(intValue, firstText, secondText);
            }
            case 23: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                byte[] bytes = null;
                ArrayList transports = null;
                int intValue = 0;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            intValue = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            bytes = SafeParcelReader.createByteArray(parcel, header);
                            break;
                        case 3:
                            text = SafeParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            transports = SafeParcelReader.createTypedList(parcel, header, Transport.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new app.fido.AuthenticatorOptions(intValue, text, transports, bytes);
            }
            case 24: {
                String inputString = parcel.readString();
                try {
                    return ProtocolVersion.fromString(inputString);
                } catch (ProtocolVersion.UnsupportedProtocolException e) {
                    throw new RuntimeException(e);
                }
            }
            case 25: {
                int i2 = SafeParcelReader.validateObjectHeader(parcel);
                int intField3 = 0;
                String y = null;
                String z = null;
                byte[] byteArrayField3 = null;
                while (parcel.dataPosition() < i2) {
                    int n7 = parcel.readInt();
                    switch ((char) n7) {
                        case 1:
                            intField3 = SafeParcelReader.readInt(parcel, n7);
                            break;
                        case 2:
                            y = SafeParcelReader.createString(parcel, n7);
                            break;
                        case 3:
                            byteArrayField3 = SafeParcelReader.createByteArray(parcel, n7);
                            break;
                        case 4:
                            z = SafeParcelReader.createString(parcel, n7);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, n7);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, i2);
                return new app.fido.ClientInfo(intField3, y, z, byteArrayField3);
            }
            case 26: {
                int pprint5 = SafeParcelReader.validateObjectHeader(parcel);
                Integer integer = null;
                Double double3 = null;
                Uri uri2 = null;
                ArrayList array6 = null;
                ArrayList array7 = null;
                app.fido.ClientOptions clientOptions2 = null;
                String string4 = null;
                while (parcel.dataPosition() < pprint5) {
                    int n4 = parcel.readInt();
                    switch ((char) n4) {
                        case 2:
                            integer = SafeParcelReader.readIntegerObject(parcel, n4);
                            break;
                        case 3:
                            double3 = SafeParcelReader.readDoubleObject(parcel, n4);
                            break;
                        case 4:
                            uri2 = (Uri) SafeParcelReader.createParcelable(parcel, n4, Uri.CREATOR);
                            break;
                        case 5:
                            array6 = SafeParcelReader.createTypedList(parcel, n4, app.fido.ClientInfo.CREATOR);
                            break;
                        case 6:
                            array7 = SafeParcelReader.createTypedList(parcel, n4, app.fido.AuthenticatorInfo.CREATOR);
                            break;
                        case 7:
                            clientOptions2 = (app.fido.ClientOptions) SafeParcelReader.createParcelable(parcel, n4, app.fido.ClientOptions.CREATOR);
                            break;
                        case 8:
                            string4 = SafeParcelReader.createString(parcel, n4);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, n4);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, pprint5);
                return new RegisterRequestParams(integer, double3, uri2, array6, array7, clientOptions2, string4);
            }
            case 27: {
                int pprint4 = SafeParcelReader.validateObjectHeader(parcel);
                app.fido.AuthenticatorOptions authenticatorOptions = null;
                String string = null;
                String string2 = null;
                while (parcel.dataPosition() < pprint4) {
                    int n11 = parcel.readInt();
                    switch ((char) n11) {
                        case 2:
                            authenticatorOptions = (app.fido.AuthenticatorOptions) SafeParcelReader.createParcelable(parcel, n11, app.fido.AuthenticatorOptions.CREATOR);
                            break;
                        case 3:
                            string = SafeParcelReader.createString(parcel, n11);
                            break;
                        case 4:
                            string2 = SafeParcelReader.createString(parcel, n11);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, n11);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, pprint4);
                return new app.fido.AuthenticatorInfo(authenticatorOptions, string, string2);
            }
            case 28: {
                int pprint6 = SafeParcelReader.validateObjectHeader(parcel);
                Integer intValue = null;
                Double doubleValue = null;
                Uri uri3 = null;
                byte[] byteArray = null;
                ArrayList authenticatorInfos = null;
                app.fido.ClientOptions clientOptions = null;
                String stringValue = null;
                while (parcel.dataPosition() < pprint6) {
                    int n12 = parcel.readInt();
                    switch ((char) n12) {
                        case 2:
                            intValue = SafeParcelReader.readIntegerObject(parcel, n12);
                            break;
                        case 3:
                            doubleValue = SafeParcelReader.readDoubleObject(parcel, n12);
                            break;
                        case 4:
                            uri3 = (Uri) SafeParcelReader.createParcelable(parcel, n12, Uri.CREATOR);
                            break;
                        case 5:
                            byteArray = SafeParcelReader.createByteArray(parcel, n12);
                            break;
                        case 6:
                            authenticatorInfos = SafeParcelReader.createTypedList(parcel, n12, app.fido.AuthenticatorInfo.CREATOR);
                            break;
                        case 7:
                            clientOptions = (app.fido.ClientOptions) SafeParcelReader.createParcelable(parcel, n12, app.fido.ClientOptions.CREATOR);
                            break;
                        case 8:
                            stringValue = SafeParcelReader.createString(parcel, n12);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, n12);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, pprint6);
                return new SignRequestParams(intValue, doubleValue, uri3, byteArray, authenticatorInfos, clientOptions, stringValue);
            }
            default: {
                String inputString4 = parcel.readString();
                inputString4.getClass();
                return new UnknownValue(parcel.readInt(), inputString4);
            }
        }
    }

    @Override
    public final Object[] newArray(int n) {
        switch (this.type) {
            case 0:
                return new Attachment[n];
            case 1:
                return new SignatureList[n];
            case 2:
                return new AttestationConveyancePreference[n];
            case 3:
                return new SignatureEntry[n];
            case 4:
                return new UserEntity[n];
            case 5:
                return new RpEntity[n];
            case 6:
                return new AuthenticationExtensionsCredPropsOutputs[n];
            case 7:
                return new ByteArrayPair[n];
            case 8:
                return new BooleanBytes[n];
            case 9:
                return new SignatureParams[n];
            case 10:
                return new PublicKeyParams[n];
            case 11:
                return new CredentialDescriptor[n];
            case 12:
                return new ExtensionHolder[n];
            case 13:
                return new RequestWithUri[n];
            case 14:
                return new ResponseWithUri[n];
            case 15:
                return new COSEAlgorithmIdentifier[n];
            case 16:
                return new TimedBytes[n];
            case 17:
                return new TimedBytesList[n];
            case 18:
                return new FlagHolder[n];
            case 19:
                return new ErrorCode[n];
            case 20:
                return new FidoAppIdExtension[n];
            case 21:
                return new ChannelIdValue.ChannelIdValueType[n];
            case 22:
                return new app.fido.ClientOptions[n];
            case 23:
                return new app.fido.AuthenticatorOptions[n];
            case 24:
                return new ProtocolVersion[n];
            case 25:
                return new app.fido.ClientInfo[n];
            case 26:
                return new RegisterRequestParams[n];
            case 27:
                return new app.fido.AuthenticatorInfo[n];
            case 28:
                return new SignRequestParams[n];
            default:
                return new UnknownValue[n];
        }
    }
}
