/*
 * Rebuilds objects from an Android Parcel, with a single integer picked at construction deciding
 * which type comes out. createFromParcel switches on that integer. Most branches walk a
 * SafeParcelReader object block field by field, keep the last value seen for each known field id,
 * skip unknown ids, and hand the collected values to the target constructor. Other branches read
 * one plain string and map it to an enum-like value, or pass the parcel to the type's own
 * constructor. newArray allocates an array of the same type for the same integer, so the two
 * switches must stay in step.
 */
package app.dispatch;

import requests.RequestHolder;
import requests.RequestList;
import requests.ChannelRequest;
import com.google.android.gms.common.server.response.FastJsonResponse;
import responses.ErrorResponse;
import responses.PartialResponse;
import responses.ResponseBundle;
import responses.SuccessResponse;
import settings.ClientConfig;
import com.google.android.gms.fido.common.Transport.UnsupportedTransportException;
import strings.LogStringBuilder;

import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialUserEntity;
import app.parcel.AuthenticatorInfo;
import app.parcel.AuthenticatorRequest;
import app.parcel.BoolValue;
import com.google.android.gms.fido.fido2.api.common.GoogleThirdPartyPaymentExtension;
import app.parcel.ByteArraysValue;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRpEntity;
import app.parcel.CredentialDescriptor;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor;
import app.parcel.CredentialResponse;
import com.google.android.gms.fido.fido2.api.common.UserVerificationMethodExtension;
import app.parcel.ExtensionHolder;
import app.parcel.FlagValue;
import app.parcel.HostParseException;
import app.parcel.LongValue;
import app.parcel.ParsedHost;
import com.google.android.gms.fido.fido2.api.common.ResidentKeyRequirement;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialType;
import app.parcel.PublicKeyParams;
import app.parcel.RequestOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialParameters;
import app.parcel.RpEntity;
import com.google.android.gms.fido.fido2.api.common.ResidentKeyRequirement.UnsupportedResidentKeyRequirementException;
import app.parcel.SignatureParams;
import app.parcel.TextValue;
import com.google.android.gms.fido.fido2.api.common.Attachment.UnsupportedAttachmentException;
import com.google.android.gms.fido.fido2.api.common.Attachment;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialType.UnsupportedPublicKeyCredTypeException;
import app.parcel.UserEntity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.fido.common.Transport;

import java.util.ArrayList;

/**
 * One Parcelable.Creator class serves many unrelated types. It keeps no state besides the final
 * selector, so one instance can be shared and called repeatedly; each call reads only from the
 * parcel it is given.
 */
public final class ParcelCreator implements Parcelable.Creator {
    // Selects which parcelable type this creator builds.
    public final int type;

    /**
     * Any int is accepted without a range check. Values 0 to 28 pick a listed branch, and every
     * other value falls through to the default branch in both createFromParcel and newArray.
     */
    public ParcelCreator(int i) {
        this.type = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads start at the parcel's current data position, and each branch leaves the cursor
        // just past the object it consumed. A caller reading several objects in a row relies on
        // that.
        switch (this.type) {
            case 0:
                // Types 0 and 1 pass the whole parcel to the class's own Parcel constructor. The
                // read order is defined there, and this method adds no header or end check around
                // it.
                return new RootParcelable(parcel);
            case 1:
                return new SimpleParcelable(parcel);
            case 2: {
                // validateObjectHeader reads the block's header and length and returns the
                // absolute position where the block ends. It throws if the header does not mark an
                // object or the length runs past the parcel. Locals start at null or 0, so a field
                // missing from the parcel reaches the constructor with that default.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                RequestList requestList = null;
                int number = 0;
                // The loop ends on the block's end position rather than on a field count, so
                // fields may arrive in any order, and a block with no fields at all still yields
                // an object built from the defaults.
                while (parcel.dataPosition() < end) {
                    // Each field starts with an int header. Its low 16 bits are the field id and,
                    // for short fields, its high 16 bits are the byte length. For example,
                    // 0x00040001 is field 1 with 4 bytes.
                    int header = parcel.readInt();
                    // Casting the header to char keeps only its low 16 bits, so the switch
                    // compares field ids alone. The typed reads below still take the full header
                    // so they can recover the field's length.
                    switch ((char) header) {
                        case 1:
                            // readInt checks that the declared length is 4 bytes before reading
                            // and throws on a mismatch instead of misaligning later fields. If
                            // field 1 appears twice, the later value replaces the earlier one.
                            number = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            // A zero-length field gives null. Otherwise RequestList.CREATOR builds
                            // the nested object, and the reader then moves the cursor to the
                            // field's declared end whatever the nested creator consumed.
                            requestList = (RequestList) SafeParcelReader.createParcelable(parcel, header, RequestList.CREATOR);
                            break;
                        default:
                            // Unknown ids are skipped by their declared length. A block that
                            // carries extra fields therefore still parses, and those fields are
                            // dropped.
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                // ensureAtEnd throws if the cursor is not exactly at the block end. This catches a
                // field whose reads went past its declared length and into the next object.
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Field 1 becomes the first argument here, but argument order does not follow
                // field-id order across branches. Match each argument to its variable when editing
                // a constructor call.
                return new RequestHolder(number, requestList);
            }
            case 3: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList requests = null;
                int number = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            number = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            // createTypedList returns null for a zero-length field. Otherwise it
                            // returns an ArrayList whose elements are built through
                            // ChannelRequest.CREATOR, the same type the type-4 branch constructs.
                            requests = SafeParcelReader.createTypedList(parcel, header, ChannelRequest.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The int from field 1 is passed second here, after the list, the reverse of the
                // order in the type-2 branch.
                return new RequestList(requests, number);
            }
            case 4: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text = null;
                // Fields 1 and 3 are separate ints, and each stays 0 when its field is absent.
                int firstNumber = 0;
                int secondNumber = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstNumber = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            text = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            secondNumber = SafeParcelReader.readInt(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The string from field 2 sits between the two ints in the constructor, matching
                // the field-id order 1, 2, 3.
                return new ChannelRequest(firstNumber, text, secondNumber);
            }
            case 5: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text = null;
                int number = 0;
                // Field 3 holds a FastJsonResponse.Field parcelable. It stays null when absent or
                // when its length is zero.
                FastJsonResponse.Field detail = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            number = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            text = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            detail = (FastJsonResponse.Field) SafeParcelReader.createParcelable(parcel, header, FastJsonResponse.Field.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments run in reverse field order: the field-3 parcelable comes first and the
                // field-1 int last.
                return new ErrorResponse(detail, text, number);
            }
            case 6: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // The types nest. A SuccessResponse carries a list of PartialResponse (type 7),
                // each PartialResponse carries a list of ErrorResponse (type 5), and a
                // ResponseBundle (type 8) carries one SuccessResponse.
                ArrayList partials = null;
                int number = 0;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            number = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            // Each element is built through PartialResponse.CREATOR, so a
                            // malformed element throws out of this whole call rather than being
                            // skipped.
                            partials = SafeParcelReader.createTypedList(parcel, header, PartialResponse.CREATOR);
                            break;
                        case 3:
                            text = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The string from field 3 is passed first and the list last, so the constructor
                // order is 3, 1, 2 by field id.
                return new SuccessResponse(text, number, partials);
            }
            case 7: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text = null;
                int number = 0;
                ArrayList errors = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            number = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            text = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            // A zero-length field leaves errors null rather than an empty list, so
                            // the constructor must accept null.
                            errors = SafeParcelReader.createTypedList(parcel, header, ErrorResponse.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Constructor order here is string, int, list, which is field ids 2, 1, 3.
                return new PartialResponse(text, number, errors);
            }
            case 8: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                SuccessResponse success = null;
                int number = 0;
                Parcel nestedParcel = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            number = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            // Field 2 is copied raw instead of being parsed. readSize recovers the
                            // byte length from the header, and the current position is where those
                            // bytes begin.
                            int size = SafeParcelReader.readSize(parcel, header);
                            int start = parcel.dataPosition();
                            // A zero-length field sets nestedParcel to null. The source cursor is
                            // already at the field's end, because no bytes follow.
                            if (size == 0) {
                                nestedParcel = null;
                                break;
                            } else {
                                // Copy the nested field into its own parcel and skip past it.
                                Parcel copy = Parcel.obtain();
                                // appendFrom copies exactly size bytes starting at start into the
                                // new parcel. The copy holds the nested bytes unparsed, and the
                                // ResponseBundle receives that separate Parcel.
                                copy.appendFrom(parcel, start, size);
                                // The source cursor has to be moved by hand, because appendFrom
                                // copies data but leaves this parcel's position where it was.
                                // Without the move, the loop would read the nested bytes as
                                // headers. For example, with start 40 and size 16, the next header
                                // is read at 56.
                                parcel.setDataPosition(start + size);
                                nestedParcel = copy;
                                break;
                            }
                        case 3:
                            // Field 3 is parsed through SuccessResponse.CREATOR, which builds the
                            // nested PartialResponse and ErrorResponse lists in turn.
                            success = (SuccessResponse) SafeParcelReader.createParcelable(parcel, header, SuccessResponse.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Passed in field-id order: the int, then the copied parcel, then the parsed
                // SuccessResponse. Any of the last two may be null.
                return new ResponseBundle(number, nestedParcel, success);
            }
            case 9: {
                // Type 9 does not use the SafeParcel block format. The constructor reads from the
                // parcel first, then six plain values follow in a fixed sequence. There are no
                // headers, so the writer's order must match these reads exactly.
                ClientConfig clientConfig = new ClientConfig(parcel);
                clientConfig.name = parcel.readString();
                clientConfig.amount = parcel.readFloat();
                // The boolean travels as an int, and only exactly 1 counts as true. For example,
                // 0, 2 and -1 all give false.
                clientConfig.enabled = parcel.readInt() == 1;
                clientConfig.label = parcel.readString();
                clientConfig.mode = parcel.readInt();
                // Nothing checks that the cursor ends at a boundary here. A writer that adds a
                // trailing value leaves the cursor before it, and the caller's next read starts
                // there.
                clientConfig.count = parcel.readInt();
                return clientConfig;
            }
            case 10: {
                // Types 10, 11, 24, 26 and 27 each read one plain string and map it to a value.
                // Failures in the mapping are rethrown unchecked, because createFromParcel cannot
                // declare checked exceptions.
                String value = parcel.readString();
                try {
                    Transport[] transports = Transport.values();
                    // Each Transport value is compared by its toString, and the first match is
                    // returned, so the written string must equal a value's string form exactly,
                    // including case.
                    for (Transport transport : transports) {
                        if (value.equals(transport.toString())) {
                            return transport;
                        }
                    }
                    // The literal "hybrid" is checked only after no toString matched. It maps to
                    // HYBRID even though that value's own string form did not match.
                    if (value.equals("hybrid")) {
                        return Transport.HYBRID;
                    }
                    // Any other string builds an UnsupportedTransportException naming the value.
                    // The catch directly below then wraps it in a RuntimeException, so callers see
                    // an unchecked failure.
                    throw new UnsupportedTransportException(LogStringBuilder.concat("Transport ", value, " not supported"));
                } catch (UnsupportedTransportException e) {
                    throw new RuntimeException(e);
                }
            }
            case 11: {
                String value = parcel.readString();
                try {
                    // Attachment.fromString does the matching. Its checked exception for an
                    // unknown string is wrapped unchecked, as in the type-10 branch.
                    return Attachment.fromString(value);
                } catch (UnsupportedAttachmentException e) {
                    throw new RuntimeException(e);
                }
            }
            case 12: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // readBoolean expects a 4-byte field and treats any nonzero int as
                            // true. An absent field leaves the flag false.
                            flag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new BoolValue(flag);
            }
            case 13: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long number = 0L;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // readLong expects an 8-byte field. An absent field leaves 0, so a
                            // stored zero and a missing value give the same object.
                            number = SafeParcelReader.readLong(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new LongValue(number);
            }
            case 14: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // The same single-boolean layout as type 12, but the result is a
                            // FlagValue. The branches differ only in the class they construct.
                            flag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new FlagValue(flag);
            }
            case 15: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // Again one boolean at field 1, here building the payment extension.
                            // An absent field gives false.
                            flag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new GoogleThirdPartyPaymentExtension(flag);
            }
            case 16: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // createString gives null for a zero-length field, so the TextValue
                            // may hold null as well as an empty string.
                            text = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new TextValue(text);
            }
            case 17: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                byte[][] arrays = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // SafeParcelReader's helpers are not used for the byte-array array.
                            // The reads are done by hand: the field's length and start are noted
                            // first, so the cursor can be reset to the field's end afterwards.
                            int size = SafeParcelReader.readSize(parcel, header);
                            int start = parcel.dataPosition();
                            if (size == 0) {
                                arrays = null;
                                break;
                            } else {
                                // The payload is an element count followed by that many byte
                                // arrays, each read by createByteArray. For example, a count of 2
                                // produces a two-slot array filled in order.
                                int count = parcel.readInt();
                                byte[][] read = new byte[count][];
                                for (int index = 0; index < count; index++) {
                                    read[index] = parcel.createByteArray();
                                }
                                arrays = read;
                                // The cursor jumps to start plus size, the field's declared end,
                                // whatever the element reads consumed. For example, a field
                                // starting at 100 with size 24 resumes at 124, so the next header
                                // lines up.
                                parcel.setDataPosition(size + start);
                                break;
                            }
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ByteArraysValue(arrays);
            }
            case 18: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                PublicKeyCredentialRpEntity clientData = null;
                PublicKeyCredentialUserEntity attestation = null;
                byte[] bytes = null;
                ArrayList responseEntries = null;
                Double number = null;
                ArrayList credentials = null;
                ExtensionHolder extensions = null;
                Integer integer = null;
                RequestOptions options = null;
                String text = null;
                RpEntity rpEntity = null;
                // There is no case for field 1 in this block, so a field 1, if present, is skipped
                // as unknown. Known ids run from 2 to 12.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            // Despite the local names, field 2 holds a PublicKeyCredentialRpEntity
                            // (type 23's layout) and field 3 a PublicKeyCredentialUserEntity (type
                            // 25's layout).
                            clientData = (PublicKeyCredentialRpEntity) SafeParcelReader.createParcelable(parcel, header, PublicKeyCredentialRpEntity.CREATOR);
                            break;
                        case 3:
                            attestation = (PublicKeyCredentialUserEntity) SafeParcelReader.createParcelable(parcel, header, PublicKeyCredentialUserEntity.CREATOR);
                            break;
                        case 4:
                            bytes = SafeParcelReader.createByteArray(parcel, header);
                            break;
                        case 5:
                            responseEntries = SafeParcelReader.createTypedList(parcel, header, PublicKeyCredentialParameters.CREATOR);
                            break;
                        case 6:
                            // Fields 6 and 9 use the boxed readers, which give null for a
                            // zero-length field. An unset value therefore stays null rather than
                            // becoming 0.
                            number = SafeParcelReader.readDoubleObject(parcel, header);
                            break;
                        case 7:
                            credentials = SafeParcelReader.createTypedList(parcel, header, PublicKeyCredentialDescriptor.CREATOR);
                            break;
                        case 8:
                            extensions = (ExtensionHolder) SafeParcelReader.createParcelable(parcel, header, ExtensionHolder.CREATOR);
                            break;
                        case 9:
                            integer = SafeParcelReader.readIntegerObject(parcel, header);
                            break;
                        case 10:
                            options = (RequestOptions) SafeParcelReader.createParcelable(parcel, header, RequestOptions.CREATOR);
                            break;
                        case 11:
                            text = SafeParcelReader.createString(parcel, header);
                            break;
                        case 12:
                            rpEntity = (RpEntity) SafeParcelReader.createParcelable(parcel, header, RpEntity.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments are passed in field-id order from 2 to 12, so adding a field means
                // adding a case here and an argument in the same position.
                return new AuthenticatorRequest(clientData, attestation, bytes, responseEntries, number, credentials, extensions, integer, options, text, rpEntity);
            }
            case 19: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String firstText = null, secondText = null;
                byte[] bytes = null;
                PublicKeyParams publicKeyParams = null;
                SignatureParams signatureParams = null;
                CredentialDescriptor descriptor = null;
                UserEntity user = null;
                String thirdText = null;
                // Fields 1 to 8 are all known here. Three separate strings come from ids 1, 2 and
                // 8, and ids 4 to 7 each hold one nested parcelable.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 2:
                            secondText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            bytes = SafeParcelReader.createByteArray(parcel, header);
                            break;
                        case 4:
                            publicKeyParams = (PublicKeyParams) SafeParcelReader.createParcelable(parcel, header, PublicKeyParams.CREATOR);
                            break;
                        case 5:
                            signatureParams = (SignatureParams) SafeParcelReader.createParcelable(parcel, header, SignatureParams.CREATOR);
                            break;
                        case 6:
                            descriptor = (CredentialDescriptor) SafeParcelReader.createParcelable(parcel, header, CredentialDescriptor.CREATOR);
                            break;
                        case 7:
                            user = (UserEntity) SafeParcelReader.createParcelable(parcel, header, UserEntity.CREATOR);
                            break;
                        case 8:
                            thirdText = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow field-id order 1 to 8.
                return new AuthenticatorInfo(firstText, secondText, bytes, publicKeyParams, signatureParams, descriptor, user, thirdText);
            }
            case 20: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text = null;
                byte[] bytes = null;
                ArrayList transports = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        // Ids start at 2, and an id 1 is skipped. The transports list at id 4 is
                        // built element by element through Transport.CREATOR, which fails the
                        // whole read for an unknown transport string.
                        case 2:
                            text = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            bytes = SafeParcelReader.createByteArray(parcel, header);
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
                // The credential descriptor is built from the string at id 2, the raw bytes at id
                // 3 and the transports list at id 4, any of which may be null.
                return new PublicKeyCredentialDescriptor(text, bytes, transports);
            }
            case 21: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text = null;
                Integer integer = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            text = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            // readIntegerObject returns null when the field's length is zero, so
                            // the parameters can carry a missing integer rather than 0.
                            integer = SafeParcelReader.readIntegerObject(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new PublicKeyCredentialParameters(text, integer);
            }
            case 22: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                byte[] bytes = null;
                Double number = null;
                String firstText = null;
                ArrayList credentials = null;
                Integer integer = null;
                RequestOptions options = null;
                String secondText = null;
                RpEntity rpEntity = null;
                Long longValue = null;
                // Known ids run from 2 to 10. Ids 3, 6 and 10 use boxed readers, so each can stay
                // null.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            bytes = SafeParcelReader.createByteArray(parcel, header);
                            break;
                        case 3:
                            number = SafeParcelReader.readDoubleObject(parcel, header);
                            break;
                        case 4:
                            firstText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            // The list elements are built through
                            // PublicKeyCredentialDescriptor.CREATOR, the same type and layout the
                            // type-20 branch constructs.
                            credentials = SafeParcelReader.createTypedList(parcel, header, PublicKeyCredentialDescriptor.CREATOR);
                            break;
                        case 6:
                            integer = SafeParcelReader.readIntegerObject(parcel, header);
                            break;
                        case 7:
                            options = (RequestOptions) SafeParcelReader.createParcelable(parcel, header, RequestOptions.CREATOR);
                            break;
                        case 8:
                            secondText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 9:
                            rpEntity = (RpEntity) SafeParcelReader.createParcelable(parcel, header, RpEntity.CREATOR);
                            break;
                        case 10:
                            longValue = SafeParcelReader.readLongObject(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow field-id order 2 to 10.
                return new CredentialResponse(bytes, number, firstText, credentials, integer, options, secondText, rpEntity, longValue);
            }
            case 23: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String firstText = null, secondText = null, thirdText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            firstText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            secondText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            thirdText = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Three strings from ids 2, 3 and 4, passed in that order. Each stays null when
                // absent.
                return new PublicKeyCredentialRpEntity(firstText, secondText, thirdText);
            }
            case 24: {
                String value = parcel.readString();
                try {
                    // PublicKeyCredentialType.fromString maps the string. Its checked exception
                    // for an unrecognised value is rethrown unchecked.
                    return PublicKeyCredentialType.fromString(value);
                } catch (UnsupportedPublicKeyCredTypeException e) {
                    throw new RuntimeException(e);
                }
            }
            case 25: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                byte[] bytes = null;
                String firstText = null, secondText = null, thirdText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            bytes = SafeParcelReader.createByteArray(parcel, header);
                            break;
                        case 3:
                            firstText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            secondText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            thirdText = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The byte array from id 2 comes first, followed by the strings from ids 3 to 5 in
                // order.
                return new PublicKeyCredentialUserEntity(bytes, firstText, secondText, thirdText);
            }
            case 26: {
                String value = parcel.readString();
                // A null string is replaced with "" before the lookup, so fromString always
                // receives a non-null argument. Whether "" matches any requirement is left to
                // fromString.
                if (value == null) value = "";
                try {
                    return ResidentKeyRequirement.fromString(value);
                } catch (UnsupportedResidentKeyRequirementException e) {
                    throw new RuntimeException(e);
                }
            }
            case 27: {
                String value = parcel.readString();
                try {
                    // ParsedHost.fromString parses the string, and HostParseException is rethrown
                    // unchecked. Unlike type 26, a null string is passed through unchanged.
                    return ParsedHost.fromString(value);
                } catch (HostParseException e) {
                    throw new RuntimeException(e);
                }
            }
            case 28: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String firstText = null, secondText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            firstText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            secondText = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Two strings from ids 2 and 3 build the RequestOptions, the same type nested at
                // field 10 of type 18 and field 7 of type 22.
                return new RequestOptions(firstText, secondText);
            }
            // Every type value not listed, including negatives and anything above 28, builds a
            // UserVerificationMethodExtension. newArray falls back the same way.
            default: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // Field 1 is the only known id, a boolean that defaults to false when
                            // absent.
                            flag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new UserVerificationMethodExtension(flag);
            }
        }
    }

    @Override
    public final Object[] newArray(int i) {
        // Each case must name the same class its createFromParcel branch returns, because the
        // platform stores created objects into this array. For example, type 8 needs
        // ResponseBundle[], not SuccessResponse[].
        switch (this.type) {
            case 0: return new RootParcelable[i];
            case 1: return new SimpleParcelable[i];
            case 2: return new RequestHolder[i];
            case 3: return new RequestList[i];
            case 4: return new ChannelRequest[i];
            case 5: return new ErrorResponse[i];
            case 6: return new SuccessResponse[i];
            case 7: return new PartialResponse[i];
            case 8: return new ResponseBundle[i];
            case 9: return new ClientConfig[i];
            case 10: return new Transport[i];
            case 11: return new Attachment[i];
            case 12: return new BoolValue[i];
            case 13: return new LongValue[i];
            case 14: return new FlagValue[i];
            case 15: return new GoogleThirdPartyPaymentExtension[i];
            case 16: return new TextValue[i];
            case 17: return new ByteArraysValue[i];
            case 18: return new AuthenticatorRequest[i];
            case 19: return new AuthenticatorInfo[i];
            case 20: return new PublicKeyCredentialDescriptor[i];
            case 21: return new PublicKeyCredentialParameters[i];
            case 22: return new CredentialResponse[i];
            case 23: return new PublicKeyCredentialRpEntity[i];
            case 24: return new PublicKeyCredentialType[i];
            case 25: return new PublicKeyCredentialUserEntity[i];
            case 26: return new ResidentKeyRequirement[i];
            case 27: return new ParsedHost[i];
            case 28: return new RequestOptions[i];
            // A negative length makes the array allocation throw NegativeArraySizeException, and a
            // length of 0 gives an empty array.
            default: return new UserVerificationMethodExtension[i];
        }
    }
}
