package app.parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.UnknownValue;

import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.u2f.api.common.RegisterRequestParams;
import com.google.android.gms.fido.u2f.api.common.SignRequestParams;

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
                    return ValueParser.parse(inputString);
                } catch (ValueParseException e) {
                    throw new RuntimeException(e);
                }
            }
            case 1: {
                int RFC = androidx.core.widget.f_2.d0(parcel);
                ArrayList list = null;
                while (parcel.dataPosition() < RFC) {
                    int fieldHeader = parcel.readInt();
                    switch ((char) fieldHeader) {
                        case 1:
                            list = androidx.core.widget.f_2.s(parcel, fieldHeader, SignatureEntry.CREATOR);
                            break;
                        default:
                            androidx.core.widget.f_2.X(fieldHeader, parcel);
                            break;
                    }
                }
                androidx.core.widget.f_2.u(RFC, parcel);
                return new SignatureList(list);
            }
            case 2: {
                String inputString6 = parcel.readString();
                try {
                    return EncodedString.parse(inputString6);
                } catch (FaxListUpdate e) {
                    throw new RuntimeException(e);
                }
            }
            case 3: {
                int pprint = androidx.core.widget.f_2.d0(parcel);
                short s = 0;
                short s2 = 0;
                int i = 0;
                while (parcel.dataPosition() < pprint) {
                    int n = parcel.readInt();
                    switch ((char) n) {
                        case 1:
                            i = androidx.core.widget.f_2.M(n, parcel);
                            break;
                        case 2:
                            androidx.core.widget.f_2.g0(parcel, n, 4);
                            s = (short) parcel.readInt();
                            break;
                        case 3:
                            androidx.core.widget.f_2.g0(parcel, n, 4);
                            s2 = (short) parcel.readInt();
                            break;
                        default:
                            androidx.core.widget.f_2.X(n, parcel);
                            break;
                    }
                }
                androidx.core.widget.f_2.u(pprint, parcel);
                return new SignatureEntry(i, s, s2);
            }
            case 4: {
                int pprint2 = androidx.core.widget.f_2.d0(parcel);
                SignatureList list2 = null;
                ByteArrayPair list3 = null;
                OneTapJoinMeetingHelper list4 = null;
                BooleanBytes list5 = null;
                while (parcel.dataPosition() < pprint2) {
                    final int n2 = parcel.readInt();
                    switch ((char) n2) {
                        case 1:
                            list2 = (SignatureList) androidx.core.widget.f_2.n(parcel, n2, SignatureList.CREATOR);
                            break;
                        case 2:
                            list3 = (ByteArrayPair) androidx.core.widget.f_2.n(parcel, n2, ByteArrayPair.CREATOR);
                            break;
                        case 3:
                            list4 = (OneTapJoinMeetingHelper) androidx.core.widget.f_2.n(parcel, n2, OneTapJoinMeetingHelper.CREATOR);
                            break;
                        case 4:
                            list5 = (BooleanBytes) androidx.core.widget.f_2.n(parcel, n2, BooleanBytes.CREATOR);
                            break;
                        default:
                            androidx.core.widget.f_2.X(n2, parcel);
                            break;
                    }
                }
                androidx.core.widget.f_2.u(pprint2, parcel);
                return new UserEntity(list2, list3, list4, list5);
            }
            case 5: {
                int pprint3 = androidx.core.widget.f_2.d0(parcel);
                NativeListenerUIBase list7 = null;
                TimedBytesList list8 = null;
                DefaultFlag list9 = null;
                BoolValue list10 = null;
                LongValue list11 = null;
                FlagValue list12 = null;
                FlagHolder list13 = null;
                TextValue list14 = null;
                BooleanFlag list15 = null;
                ByteArraysValue list16 = null;
                while (parcel.dataPosition() < pprint3) {
                    final int n3 = parcel.readInt();
                    switch ((char) n3) {
                        case 2:
                            list7 = (NativeListenerUIBase) androidx.core.widget.f_2.n(parcel, n3, NativeListenerUIBase.CREATOR);
                            break;
                        case 3:
                            list8 = (TimedBytesList) androidx.core.widget.f_2.n(parcel, n3, TimedBytesList.CREATOR);
                            break;
                        case 4:
                            list9 = (DefaultFlag) androidx.core.widget.f_2.n(parcel, n3, DefaultFlag.CREATOR);
                            break;
                        case 5:
                            list10 = (BoolValue) androidx.core.widget.f_2.n(parcel, n3, BoolValue.CREATOR);
                            break;
                        case 6:
                            list11 = (LongValue) androidx.core.widget.f_2.n(parcel, n3, LongValue.CREATOR);
                            break;
                        case 7:
                            list12 = (FlagValue) androidx.core.widget.f_2.n(parcel, n3, FlagValue.CREATOR);
                            break;
                        case 8:
                            list13 = (FlagHolder) androidx.core.widget.f_2.n(parcel, n3, FlagHolder.CREATOR);
                            break;
                        case 9:
                            list14 = (TextValue) androidx.core.widget.f_2.n(parcel, n3, TextValue.CREATOR);
                            break;
                        case 10:
                            list15 = (BooleanFlag) androidx.core.widget.f_2.n(parcel, n3, BooleanFlag.CREATOR);
                            break;
                        case 11:
                            list16 = (ByteArraysValue) androidx.core.widget.f_2.n(parcel, n3, ByteArraysValue.CREATOR);
                            break;
                        default:
                            androidx.core.widget.f_2.X(n3, parcel);
                            break;
                    }
                }
                androidx.core.widget.f_2.u(pprint3, parcel);
                return new RpEntity(list7, list8, list9, list10, list11, list12, list13, list14, list15, list16);
            }
            case 6: {
                int pprint7 = androidx.core.widget.f_2.d0(parcel);
                boolean rfc8010 = false;
                while (parcel.dataPosition() < pprint7) {
                    int n13 = parcel.readInt();
                    if ((char) n13 != '\u0001') {
                        androidx.core.widget.f_2.X(n13, parcel);
                    }
                    else {
                        rfc8010 = androidx.core.widget.f_2.K(n13, parcel);
                    }
                }
                androidx.core.widget.f_2.u(pprint7, parcel);
                return new OneTapJoinMeetingHelper(rfc8010);
            }
            case 7: {
                int rfc8011 = androidx.core.widget.f_2.d0(parcel);
                byte[] magic = null;
                byte[] androidBytesMagic = null;
                while (parcel.dataPosition() < rfc8011) {
                    int n14 = parcel.readInt();
                    switch ((char) n14) {
                        case 1:
                            magic = androidx.core.widget.f_2.i(n14, parcel);
                            break;
                        case 2:
                            androidBytesMagic = androidx.core.widget.f_2.i(n14, parcel);
                            break;
                        default:
                            androidx.core.widget.f_2.X(n14, parcel);
                            break;
                    }
                }
                androidx.core.widget.f_2.u(rfc8011, parcel);
                return new ByteArrayPair(magic, androidBytesMagic);
            }
            case 8: {
                int pprint8 = androidx.core.widget.f_2.d0(parcel);
                boolean wouldhavepromoted = false;
                byte[] androidBytesMagic2 = null;
                while (parcel.dataPosition() < pprint8) {
                    final int n15 = parcel.readInt();
                    switch ((char) n15) {
                        case 1:
                            wouldhavepromoted = androidx.core.widget.f_2.K(n15, parcel);
                            break;
                        case 2:
                            androidBytesMagic2 = androidx.core.widget.f_2.i(n15, parcel);
                            break;
                        default:
                            androidx.core.widget.f_2.X(n15, parcel);
                            break;
                    }
                }
                androidx.core.widget.f_2.u(pprint8, parcel);
                return new BooleanBytes(wouldhavepromoted, androidBytesMagic2);
            }
            case 9: {
                int pprint9 = androidx.core.widget.f_2.d0(parcel);
                byte[] b = null;
                byte[] b2 = null;
                byte[] b3 = null;
                byte[] b4 = null;
                byte[] b5 = null;
                while (parcel.dataPosition() < pprint9) {
                    int n16 = parcel.readInt();
                    switch ((char) n16) {
                        case 2:
                            b = androidx.core.widget.f_2.i(n16, parcel);
                            break;
                        case 3:
                            b2 = androidx.core.widget.f_2.i(n16, parcel);
                            break;
                        case 4:
                            b3 = androidx.core.widget.f_2.i(n16, parcel);
                            break;
                        case 5:
                            b4 = androidx.core.widget.f_2.i(n16, parcel);
                            break;
                        case 6:
                            b5 = androidx.core.widget.f_2.i(n16, parcel);
                            break;
                        default:
                            androidx.core.widget.f_2.X(n16, parcel);
                            break;
                    }
                }
                androidx.core.widget.f_2.u(pprint9, parcel);
                return new SignatureParams(b, b2, b3, b4, b5);
            }
            case 10: {
                int pprint10 = androidx.core.widget.f_2.d0(parcel);
                byte[] b6 = null;
                byte[] b7 = null;
                byte[] b8 = null;
                String[] sa = null;
                while (parcel.dataPosition() < pprint10) {
                    int n17 = parcel.readInt();
                    switch ((char) n17) {
                        case 2:
                            b6 = androidx.core.widget.f_2.i(n17, parcel);
                            break;
                        case 3:
                            b7 = androidx.core.widget.f_2.i(n17, parcel);
                            break;
                        case 4:
                            b8 = androidx.core.widget.f_2.i(n17, parcel);
                            break;
                        case 5:
                            sa = androidx.core.widget.f_2.p(n17, parcel);
                            break;
                        default:
                            androidx.core.widget.f_2.X(n17, parcel);
                            break;
                    }
                }
                androidx.core.widget.f_2.u(pprint10, parcel);
                return new PublicKeyParams(b6, b7, b8, sa);
            }
            case 11: {
                int pprint11 = androidx.core.widget.f_2.d0(parcel);
                int alt = 0;
                String q = null;
                int secondInt = 0;
                while (parcel.dataPosition() < pprint11) {
                    int n18 = parcel.readInt();
                    switch ((char) n18) {
                        case 2:
                            alt = androidx.core.widget.f_2.M(n18, parcel);
                            break;
                        case 3:
                            q = androidx.core.widget.f_2.o(n18, parcel);
                            break;
                        case 4:
                            secondInt = androidx.core.widget.f_2.M(n18, parcel);
                            break;
                        default:
                            androidx.core.widget.f_2.X(n18, parcel);
                            break;
                    }
                }
                androidx.core.widget.f_2.u(pprint11, parcel);
                return new CredentialDescriptor(alt, q, secondInt);
            }
            case 12: {
                int pprint12 = androidx.core.widget.f_2.d0(parcel);
                String firstString = null;
                Boolean wouldhave = null;
                String secondString = null;
                String thirdString = null;
                while (parcel.dataPosition() < pprint12) {
                    int n19 = parcel.readInt();
                    switch ((char) n19) {
                        case 2:
                            firstString = androidx.core.widget.f_2.o(n19, parcel);
                            break;
                        case 3:
                            // A zero-size field encodes a null Boolean.
                            int rfc9011 = androidx.core.widget.f_2.Q(n19, parcel);
                            if (rfc9011 == 0) {
                                wouldhave = null;
                                break;
                            }
                            androidx.core.widget.f_2.f0(parcel, rfc9011, 4);
                            wouldhave = parcel.readInt() != 0;
                            break;
                        case 4:
                            secondString = androidx.core.widget.f_2.o(n19, parcel);
                            break;
                        case 5:
                            thirdString = androidx.core.widget.f_2.o(n19, parcel);
                            break;
                        default:
                            androidx.core.widget.f_2.X(n19, parcel);
                            break;
                    }
                }
                androidx.core.widget.f_2.u(pprint12, parcel);
                return new ExtensionHolder(firstString, wouldhave, secondString, thirdString);
            }
            case 13: {
                int pprint13 = androidx.core.widget.f_2.d0(parcel);
                AuthenticatorRequest authenticatorRequest = null;
                Uri uri = null;
                byte[] bytes = null;
                while (parcel.dataPosition() < pprint13) {
                    int n20 = parcel.readInt();
                    switch ((char) n20) {
                        case 2:
                            authenticatorRequest = (AuthenticatorRequest) androidx.core.widget.f_2.n(parcel, n20, AuthenticatorRequest.CREATOR);
                            break;
                        case 3:
                            uri = (Uri) androidx.core.widget.f_2.n(parcel, n20, Uri.CREATOR);
                            break;
                        case 4:
                            bytes = androidx.core.widget.f_2.i(n20, parcel);
                            break;
                        default:
                            androidx.core.widget.f_2.X(n20, parcel);
                            break;
                    }
                }
                androidx.core.widget.f_2.u(pprint13, parcel);
                return new RequestWithUri(authenticatorRequest, uri, bytes);
            }
            case 14: {
                int pprint14 = androidx.core.widget.f_2.d0(parcel);
                CredentialResponse authenticatorResponse = null;
                Uri uri = null;
                byte[] bytes = null;
                while (parcel.dataPosition() < pprint14) {
                    int n21 = parcel.readInt();
                    switch ((char) n21) {
                        case 2:
                            authenticatorResponse = (CredentialResponse) androidx.core.widget.f_2.n(parcel, n21, CredentialResponse.CREATOR);
                            break;
                        case 3:
                            uri = (Uri) androidx.core.widget.f_2.n(parcel, n21, Uri.CREATOR);
                            break;
                        case 4:
                            bytes = androidx.core.widget.f_2.i(n21, parcel);
                            break;
                        default:
                            androidx.core.widget.f_2.X(n21, parcel);
                            break;
                    }
                }
                androidx.core.widget.f_2.u(pprint14, parcel);
                return new ResponseWithUri(authenticatorResponse, uri, bytes);
            }
            case 15: {
                int code = parcel.readInt();
                try {
                    return StatusCode.fromCode(code);
                } catch (StatusCodeException e) {
                    throw new RuntimeException(e);
                }
            }
            case 16: {
                int i2 = androidx.core.widget.f_2.d0(parcel);
                byte[] byteArrayField4 = null;
                byte[] byteArrayField5 = null;
                byte[] byteArrayField6 = null;
                long longField = 0L;
                while (parcel.dataPosition() < i2) {
                    int n8 = parcel.readInt();
                    switch ((char) n8) {
                        case 1:
                            longField = androidx.core.widget.f_2.O(n8, parcel);
                            break;
                        case 2:
                            byteArrayField4 = androidx.core.widget.f_2.i(n8, parcel);
                            break;
                        case 3:
                            byteArrayField5 = androidx.core.widget.f_2.i(n8, parcel);
                            break;
                        case 4:
                            byteArrayField6 = androidx.core.widget.f_2.i(n8, parcel);
                            break;
                        default:
                            androidx.core.widget.f_2.X(n8, parcel);
                            break;
                    }
                }
                androidx.core.widget.f_2.u(i2, parcel);
                return new TimedBytes(longField, byteArrayField4, byteArrayField5, byteArrayField6);
            }
            case 17: {
                int i2 = androidx.core.widget.f_2.d0(parcel);
                ArrayList typedList4 = null;
                while (parcel.dataPosition() < i2) {
                    int n9 = parcel.readInt();
                    if ((char) n9 != '\u0001') {
                        androidx.core.widget.f_2.X(n9, parcel);
                    }
                    else {
                        typedList4 = androidx.core.widget.f_2.s(parcel, n9, TimedBytes.CREATOR);
                    }
                }
                androidx.core.widget.f_2.u(i2, parcel);
                return new TimedBytesList(typedList4);
            }
            case 18: {
                int i2 = androidx.core.widget.f_2.d0(parcel);
                boolean booleanField2 = false;
                while (parcel.dataPosition() < i2) {
                    int n10 = parcel.readInt();
                    if ((char) n10 != '\u0001') {
                        androidx.core.widget.f_2.X(n10, parcel);
                    }
                    else {
                        booleanField2 = androidx.core.widget.f_2.K(n10, parcel);
                    }
                }
                androidx.core.widget.f_2.u(i2, parcel);
                return new FlagHolder(booleanField2);
            }
            case 19: {
                int code = parcel.readInt();
                try {
                    return SessionStore.fromCode(code);
                } catch (SessionStoreException e) {
                    throw new IllegalArgumentException(e);
                }
            }
            case 20: {
                int end = androidx.core.widget.f_2.d0(parcel);
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != '\u0002') {
                        androidx.core.widget.f_2.X(header, parcel);
                    }
                    else {
                        text = androidx.core.widget.f_2.o(header, parcel);
                    }
                }
                androidx.core.widget.f_2.u(end, parcel);
                return new NativeListenerUIBase(text);
            }
            case 21: {
                int code = parcel.readInt();
                try {
                    return app.fido.ClientOptions.fromCode(code);
                } catch (app.fido.UnsupportedCodeException e) {
                    throw new RuntimeException(e);
                }
            }
            case 22: {
                int end = androidx.core.widget.f_2.d0(parcel);
                String firstText = null;
                int intValue = 0;
                String secondText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            intValue = androidx.core.widget.f_2.M(header, parcel);
                            break;
                        case 3:
                            firstText = androidx.core.widget.f_2.o(header, parcel);
                            break;
                        case 4:
                            secondText = androidx.core.widget.f_2.o(header, parcel);
                            break;
                        default:
                            androidx.core.widget.f_2.X(header, parcel);
                            break;
                    }
                }
                androidx.core.widget.f_2.u(end, parcel);
                return new app.fido.ClientOptions(intValue, firstText, secondText);
            }
            case 23: {
                int end = androidx.core.widget.f_2.d0(parcel);
                byte[] bytes = null;
                ArrayList transports = null;
                int intValue = 0;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            intValue = androidx.core.widget.f_2.M(header, parcel);
                            break;
                        case 2:
                            bytes = androidx.core.widget.f_2.i(header, parcel);
                            break;
                        case 3:
                            text = androidx.core.widget.f_2.o(header, parcel);
                            break;
                        case 4:
                            transports = androidx.core.widget.f_2.s(parcel, header, Transport.CREATOR);
                            break;
                        default:
                            androidx.core.widget.f_2.X(header, parcel);
                            break;
                    }
                }
                androidx.core.widget.f_2.u(end, parcel);
                return new app.fido.AuthenticatorOptions(intValue, text, transports, bytes);
            }
            case 24: {
                String inputString = parcel.readString();
                try {
                    return app.fido.StringCode.parse(inputString);
                } catch (app.fido.StringCodeException e) {
                    throw new RuntimeException(e);
                }
            }
            case 25: {
                int i2 = androidx.core.widget.f_2.d0(parcel);
                int intField3 = 0;
                String y = null;
                String z = null;
                byte[] byteArrayField3 = null;
                while (parcel.dataPosition() < i2) {
                    int n7 = parcel.readInt();
                    switch ((char) n7) {
                        case 1:
                            intField3 = androidx.core.widget.f_2.M(n7, parcel);
                            break;
                        case 2:
                            y = androidx.core.widget.f_2.o(n7, parcel);
                            break;
                        case 3:
                            byteArrayField3 = androidx.core.widget.f_2.i(n7, parcel);
                            break;
                        case 4:
                            z = androidx.core.widget.f_2.o(n7, parcel);
                            break;
                        default:
                            androidx.core.widget.f_2.X(n7, parcel);
                            break;
                    }
                }
                androidx.core.widget.f_2.u(i2, parcel);
                return new app.fido.ClientInfo(intField3, y, z, byteArrayField3);
            }
            case 26: {
                int pprint5 = androidx.core.widget.f_2.d0(parcel);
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
                            integer = androidx.core.widget.f_2.N(n4, parcel);
                            break;
                        case 3:
                            double3 = androidx.core.widget.f_2.L(n4, parcel);
                            break;
                        case 4:
                            uri2 = (Uri) androidx.core.widget.f_2.n(parcel, n4, Uri.CREATOR);
                            break;
                        case 5:
                            array6 = androidx.core.widget.f_2.s(parcel, n4, app.fido.ClientInfo.CREATOR);
                            break;
                        case 6:
                            array7 = androidx.core.widget.f_2.s(parcel, n4, app.fido.AuthenticatorInfo.CREATOR);
                            break;
                        case 7:
                            clientOptions2 = (app.fido.ClientOptions) androidx.core.widget.f_2.n(parcel, n4, app.fido.ClientOptions.CREATOR);
                            break;
                        case 8:
                            string4 = androidx.core.widget.f_2.o(n4, parcel);
                            break;
                        default:
                            androidx.core.widget.f_2.X(n4, parcel);
                            break;
                    }
                }
                androidx.core.widget.f_2.u(pprint5, parcel);
                return new RegisterRequestParams(integer, double3, uri2, array6, array7, clientOptions2, string4);
            }
            case 27: {
                int pprint4 = androidx.core.widget.f_2.d0(parcel);
                app.fido.AuthenticatorOptions authenticatorOptions = null;
                String string = null;
                String string2 = null;
                while (parcel.dataPosition() < pprint4) {
                    int n11 = parcel.readInt();
                    switch ((char) n11) {
                        case 2:
                            authenticatorOptions = (app.fido.AuthenticatorOptions) androidx.core.widget.f_2.n(parcel, n11, app.fido.AuthenticatorOptions.CREATOR);
                            break;
                        case 3:
                            string = androidx.core.widget.f_2.o(n11, parcel);
                            break;
                        case 4:
                            string2 = androidx.core.widget.f_2.o(n11, parcel);
                            break;
                        default:
                            androidx.core.widget.f_2.X(n11, parcel);
                            break;
                    }
                }
                androidx.core.widget.f_2.u(pprint4, parcel);
                return new app.fido.AuthenticatorInfo(authenticatorOptions, string, string2);
            }
            case 28: {
                int pprint6 = androidx.core.widget.f_2.d0(parcel);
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
                            intValue = androidx.core.widget.f_2.N(n12, parcel);
                            break;
                        case 3:
                            doubleValue = androidx.core.widget.f_2.L(n12, parcel);
                            break;
                        case 4:
                            uri3 = (Uri) androidx.core.widget.f_2.n(parcel, n12, Uri.CREATOR);
                            break;
                        case 5:
                            byteArray = androidx.core.widget.f_2.i(n12, parcel);
                            break;
                        case 6:
                            authenticatorInfos = androidx.core.widget.f_2.s(parcel, n12, app.fido.AuthenticatorInfo.CREATOR);
                            break;
                        case 7:
                            clientOptions = (app.fido.ClientOptions) androidx.core.widget.f_2.n(parcel, n12, app.fido.ClientOptions.CREATOR);
                            break;
                        case 8:
                            stringValue = androidx.core.widget.f_2.o(n12, parcel);
                            break;
                        default:
                            androidx.core.widget.f_2.X(n12, parcel);
                            break;
                    }
                }
                androidx.core.widget.f_2.u(pprint6, parcel);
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
                return new ValueParser[n];
            case 1:
                return new SignatureList[n];
            case 2:
                return new EncodedString[n];
            case 3:
                return new SignatureEntry[n];
            case 4:
                return new UserEntity[n];
            case 5:
                return new RpEntity[n];
            case 6:
                return new OneTapJoinMeetingHelper[n];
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
                return new StatusCode[n];
            case 16:
                return new TimedBytes[n];
            case 17:
                return new TimedBytesList[n];
            case 18:
                return new FlagHolder[n];
            case 19:
                return new SessionStore[n];
            case 20:
                return new NativeListenerUIBase[n];
            case 21:
                return new app.fido.IntCode[n];
            case 22:
                return new app.fido.ClientOptions[n];
            case 23:
                return new app.fido.AuthenticatorOptions[n];
            case 24:
                return new app.fido.StringCode[n];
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
