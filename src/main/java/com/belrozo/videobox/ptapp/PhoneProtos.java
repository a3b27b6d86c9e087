/*
 * Holds immutable value types for phone data that moves to and from the phone engine, many of
 * which turn into bytes through toByteArray and come back through a static parseFrom. Both
 * directions go through the nested Wire codec. Wire writes the message name, then each field
 * tagged with a one-byte kind, and parseFrom reads the same fields back in the same order through
 * a Wire.Reader. Nested messages and repeated fields travel as a count followed by length-prefixed
 * byte blocks. Empty input parses to a message with default values, while null input or bytes of
 * another message throw InvalidProtocolBufferException.
 */
package com.belrozo.videobox.ptapp;

/** Phone messages exchanged with the phone engine. */
public final class PhoneProtos {

    /** A topic (intent) the engine recognised in a voicemail: its id, name and description. */
    public static final class CmmSIPCallVoicemailIntentProto {
        /**
         * The fields are kept exactly as given, with no null check, so every getter may return
         * null.
         */
        private final String id;
        private final String name;
        private final String description;

        public CmmSIPCallVoicemailIntentProto(String id, String name, String description) {
            this.id = id;
            this.name = name;
            this.description = description;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }
    }

    /**
     * Has no fields or methods, so two instances differ only by identity.
     */
    public static final class PBXMessageTemplate {
    }

    /**
     * Carries no fields or methods of its own.
     */
    public static final class CmmPbxShareMemberList {
    }

    /** A PBX feature option whose state changed: its bit number and whether it is now on. */
    public static final class CmmPBXFeatureOptionBit {
        /**
         * Holds the bit number and the new state exactly as passed; no range is checked, so any
         * int is accepted.
         */
        private final int bit;
        private final boolean action;

        public CmmPBXFeatureOptionBit(int bit, boolean action) {
            this.bit = bit;
            this.action = action;
        }

        public int getBit() {
            return bit;
        }

        public boolean getAction() {
            return action;
        }
    }

    /** Index of an uploaded file attached to a scheduled message. */
    public static final class WebFileIndex {
        private final String scheduleId;
        private final String fileId;

        /**
         * Both ids are stored as given. Only toByteArray needs them non-null, and a null id there
         * would be written as the text "null".
         */
        public WebFileIndex(String scheduleId, String fileId) {
            this.scheduleId = scheduleId;
            this.fileId = fileId;
        }

        public String getScheduleId() {
            return scheduleId;
        }

        public String getFileId() {
            return fileId;
        }

        /** Wire form: schedule id and file id, UTF-8, separated by a newline. */
        public byte[] toByteArray() {
            // Skips the Wire codec, so the bytes carry no message name and no field kinds. For
            // example scheduleId "s1" and fileId "f9" give the five bytes of "s1\nf9".
            return (scheduleId + "\n" + fileId).getBytes(java.nio.charset.StandardCharsets.UTF_8);
        }

        /**
         * A null array throws NullPointerException from the String constructor before any check,
         * and failures here are IllegalArgumentException rather than the
         * InvalidProtocolBufferException the Wire types throw.
         */
        public static WebFileIndex parseFrom(byte[] data) {
            String s = new String(data, java.nio.charset.StandardCharsets.UTF_8);
            // Splits at the first newline only, so any later newlines stay in the file id:
            // "s1\nf9\nx" gives schedule id "s1" and file id "f9\nx".
            int cut = s.indexOf('\n');
            // Empty bytes or a string with no newline fail here, so, unlike the Wire types, there
            // is no default WebFileIndex.
            if (cut < 0) {
                throw new IllegalArgumentException("not a WebFileIndex");
            }
            // A trailing newline yields an empty file id, and a leading one yields an empty
            // schedule id.
            return new WebFileIndex(s.substring(0, cut), s.substring(cut + 1));
        }
    }

    /** A party of a PBX message: phone number and the name shown for it. */
    public static final class PBXMessageContact {
        private final String phoneNumber;
        private final String displayName;

        public PBXMessageContact(String phoneNumber, String displayName) {
            this.phoneNumber = phoneNumber;
            this.displayName = displayName;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getDisplayName() {
            return displayName;
        }

        public byte[] toByteArray() {
            // Writes two string fields. A null field goes out as the 'n' kind and comes back from
            // parseFrom as "", so null does not survive a round trip.
            return Wire.write("PBXMessageContact", phoneNumber, displayName);
        }

        public static PBXMessageContact parseFrom(byte[] data) throws us.google.protobuf.InvalidProtocolBufferException {
            Wire.Reader r = Wire.read("PBXMessageContact", data);
            // Java evaluates arguments left to right, so the first string read becomes the phone
            // number and the second the display name, matching the order in toByteArray.
            return new PBXMessageContact(r.string(), r.string());
        }
    }

    /** A scheduled SMS as the phone engine keeps it. */
    public static final class PBXSmsScheduleMessage {
        private final String scheduleId;
        private final String sessionId;
        private final String text;
        private final long scheduleTime;
        private final String scheduleTimeZone;
        private final int sendErrorCode;
        private final PBXMessageContact fromContact;
        private final java.util.List<PBXMessageContact> toContacts;
        private final java.util.List<String> fileIds;

        /**
         * The contacts and ids are taken as given; the scalars are not checked, so any send time
         * or error code is kept.
         */
        public PBXSmsScheduleMessage(String scheduleId, String sessionId, String text, long scheduleTime,
                                     String scheduleTimeZone, int sendErrorCode, PBXMessageContact fromContact,
                                     java.util.List<PBXMessageContact> toContacts, java.util.List<String> fileIds) {
            this.scheduleId = scheduleId;
            this.sessionId = sessionId;
            this.text = text;
            this.scheduleTime = scheduleTime;
            this.scheduleTimeZone = scheduleTimeZone;
            this.sendErrorCode = sendErrorCode;
            this.fromContact = fromContact;
            // A null list becomes an empty one. A non-null list is copied before wrapping, so
            // later changes to the caller's list do not reach this message, and the getter's list
            // throws on any change.
            this.toContacts = toContacts == null ? java.util.Collections.emptyList() : java.util.Collections.unmodifiableList(new java.util.ArrayList<>(toContacts));
            this.fileIds = fileIds == null ? java.util.Collections.emptyList() : java.util.Collections.unmodifiableList(new java.util.ArrayList<>(fileIds));
        }

        public String getScheduleId() {
            return scheduleId;
        }

        public String getSessionId() {
            return sessionId;
        }

        public String getText() {
            return text;
        }

        /** Send time, epoch milliseconds. */
        public long getScheduleTime() {
            return scheduleTime;
        }

        public String getScheduleTimeZone() {
            return scheduleTimeZone;
        }

        public int getSendErrorCode() {
            return sendErrorCode;
        }

        public PBXMessageContact getFromContact() {
            return fromContact;
        }

        public java.util.List<PBXMessageContact> getToContactsList() {
            return toContacts;
        }

        public java.util.List<String> getFileIdsList() {
            return fileIds;
        }

        /** Send time, epoch milliseconds (UTC). */
        public long getScheduleUTCTime() {
            // Returns the same field as getScheduleTime; both names read one stored value.
            return scheduleTime;
        }

        /** Time zone id the message was scheduled in (the contact's zone). */
        public String getScheduleTimezone() {
            // Returns the same field as getScheduleTimeZone, which may be null.
            return scheduleTimeZone;
        }

        /** Send time as text in the scheduling time zone, "yyyy-MM-dd HH:mm". */
        public String getScheduleTimeString() {
            // A new formatter on each call keeps calls from sharing SimpleDateFormat's mutable
            // state, and Locale.US keeps the digits ASCII whatever the device locale is.
            java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.US);
            // A null zone falls back to UTC, and an id TimeZone does not recognise yields GMT. For
            // example scheduleTime 0 gives "1970-01-01 00:00" in UTC and "1970-01-01 09:00" in
            // Asia/Tokyo.
            f.setTimeZone(java.util.TimeZone.getTimeZone(scheduleTimeZone == null ? "UTC" : scheduleTimeZone));
            return f.format(new java.util.Date(scheduleTime));
        }

        public byte[] toByteArray() {
            // Nine slots hold the seven single fields plus the two counts, and each contact and
            // file id takes one more. With 2 recipients and 1 file the array has 12 slots.
            Object[] f = new Object[9 + toContacts.size() + fileIds.size()];
            int i = 0;
            f[i++] = scheduleId;
            f[i++] = sessionId;
            f[i++] = text;
            // The long is boxed as Long, so Wire tags it 'l', and parseFrom must read it with
            // int64; reading it as int32 would fail on the kind byte.
            f[i++] = scheduleTime;
            f[i++] = scheduleTimeZone;
            f[i++] = sendErrorCode;
            // A missing sender goes out as an empty byte block, which parseFrom turns back into
            // null rather than an empty contact.
            f[i++] = fromContact == null ? new byte[0] : fromContact.toByteArray();
            // The count comes before the items so that the reader knows how many nested blocks
            // follow; the file-id count below plays the same part for the strings.
            f[i++] = toContacts.size();
            for (PBXMessageContact c : toContacts) {
                f[i++] = c.toByteArray();
            }
            f[i++] = fileIds.size();
            for (String id : fileIds) {
                f[i++] = id;
            }
            // Nested contacts travel as their own complete Wire messages inside 'm' blocks, each
            // with its own name tag.
            return Wire.write("PBXSmsScheduleMessage", f);
        }

        /**
         * The reads mirror toByteArray field for field. Any change to the order or the kind of a
         * field must be made in both methods, or parsing fails on the kind check or swaps values
         * of the same kind.
         */
        public static PBXSmsScheduleMessage parseFrom(byte[] data) throws us.google.protobuf.InvalidProtocolBufferException {
            Wire.Reader r = Wire.read("PBXSmsScheduleMessage", data);
            String scheduleId = r.string();
            String sessionId = r.string();
            String text = r.string();
            long time = r.int64();
            String zone = r.string();
            int error = r.int32();
            byte[] from = r.bytes();
            // The check relies on PBXMessageContact.toByteArray never being empty, since its bytes
            // always start with the name; so only the empty block from a null sender maps back to
            // null.
            PBXMessageContact fromContact = from.length == 0 ? null : PBXMessageContact.parseFrom(from);
            java.util.List<PBXMessageContact> to = new java.util.ArrayList<>();
            // Counts down from the stored count, so a zero or negative count yields an empty list.
            // A count larger than the blocks present fails on the first missing 'm' with
            // "truncated message".
            for (int n = r.int32(); n > 0; n--) {
                to.add(PBXMessageContact.parseFrom(r.bytes()));
            }
            java.util.List<String> files = new java.util.ArrayList<>();
            for (int n = r.int32(); n > 0; n--) {
                files.add(r.string());
            }
            return new PBXSmsScheduleMessage(scheduleId, sessionId, text, time, zone, error, fromContact, to, files);
        }

        /** A copy with new text, send time and time zone; a null text or zone keeps the old one. */
        public PBXSmsScheduleMessage withSchedule(String newText, long newTime, String newTimeZone) {
            // Only the text and zone fall back to the old value on null; newTime always replaces
            // the send time, so pass getScheduleTime() to keep it. The lists are already
            // unmodifiable copies and are copied again by the constructor.
            return new PBXSmsScheduleMessage(scheduleId, sessionId, newText != null ? newText : text, newTime,
                    newTimeZone != null ? newTimeZone : scheduleTimeZone, sendErrorCode, fromContact, toContacts, fileIds);
        }
    }

    /** One page of scheduled messages. */
    public static final class PBXSmsScheduleMessageList {
        private final java.util.List<PBXSmsScheduleMessage> messages;

        public PBXSmsScheduleMessageList(java.util.List<PBXSmsScheduleMessage> messages) {
            // The list must not be null, because the ArrayList copy constructor throws
            // NullPointerException on null. The copy keeps the page fixed even if the caller
            // changes its list.
            this.messages = java.util.Collections.unmodifiableList(new java.util.ArrayList<>(messages));
        }

        public java.util.List<PBXSmsScheduleMessage> getMessagesList() {
            return messages;
        }

        public int getMessagesCount() {
            return messages.size();
        }

        public byte[] toByteArray() {
            // Slot 0 holds the count and each message takes one slot after it; three messages give
            // [3, m0, m1, m2].
            Object[] f = new Object[messages.size() + 1];
            f[0] = messages.size();
            for (int i = 0; i < messages.size(); i++) {
                f[i + 1] = messages.get(i).toByteArray();
            }
            return Wire.write("PBXSmsScheduleMessageList", f);
        }

        /**
         * Empty data gives an empty page, because the default reader returns 0 for the count.
         */
        public static PBXSmsScheduleMessageList parseFrom(byte[] data) throws us.google.protobuf.InvalidProtocolBufferException {
            Wire.Reader r = Wire.read("PBXSmsScheduleMessageList", data);
            java.util.List<PBXSmsScheduleMessage> list = new java.util.ArrayList<>();
            // Each element is a full PBXSmsScheduleMessage block, so a corrupt inner message fails
            // the whole page.
            for (int n = r.int32(); n > 0; n--) {
                list.add(PBXSmsScheduleMessage.parseFrom(r.bytes()));
            }
            return new PBXSmsScheduleMessageList(list);
        }
    }

    /** An intent the engine recognised in a call or voicemail, with its confidence score. */
    public static final class CmmSIPCallIntentResultProto {
        private final String id;
        private final String name;
        private final float score;

        /**
         * A plain holder with no bytes form; the score is stored as given, with no range check.
         */
        public CmmSIPCallIntentResultProto(String id, String name, float score) {
            this.id = id;
            this.name = name;
            this.score = score;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public float getScore() {
            return score;
        }
    }

    /**
     * Wire form of the messages the phone engine hands over as bytes: the message name, then its fields in
     * declaration order. Bytes of another message, or cut short, fail to parse.
     */
    static final class Wire {
        /**
         * Only static helpers and the nested Reader live here, so no instance is ever made.
         */
        private Wire() {
        }

        /**
         * Takes the fields as varargs, so an int argument arrives boxed as Integer and a long as
         * Long, and the boxed type picks the kind byte. For example write("X", "a", 5, 7L) writes
         * "X", then 's' "a", 'i' 5 and 'l' 7.
         */
        static byte[] write(String name, Object... fields) {
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            // Closing the stream at the end of the try flushes it. The ByteArrayOutputStream still
            // returns its bytes after the close, so the return at the bottom sees everything
            // written.
            try (java.io.DataOutputStream out = new java.io.DataOutputStream(bytes)) {
                // writeUTF stores a two-byte length and modified UTF-8, so a name or string field
                // over 65535 encoded bytes throws UTFDataFormatException, which the catch below
                // turns into IllegalStateException.
                out.writeUTF(name);
                for (Object f : fields) {
                    if (f instanceof String) {
                        out.writeByte('s');
                        out.writeUTF((String) f);
                    } else if (f instanceof Integer) {
                        // An int goes out as a fixed four bytes, big-endian, after its kind byte.
                        out.writeByte('i');
                        out.writeInt((Integer) f);
                    } else if (f instanceof Long) {
                        out.writeByte('l');
                        out.writeLong((Long) f);
                    } else if (f instanceof Boolean) {
                        out.writeByte('b');
                        out.writeBoolean((Boolean) f);
                    } else if (f instanceof Float) {
                        out.writeByte('f');
                        out.writeFloat((Float) f);
                    } else if (f instanceof byte[]) {
                        // A nested message or raw block is written as its length, then its bytes,
                        // so the reader can take exactly that many bytes back.
                        out.writeByte('m');
                        out.writeInt(((byte[]) f).length);
                        out.write((byte[]) f);
                    } else {
                        // A null field, or any type not handled above, writes the 'n' kind with no
                        // payload. Only Reader.string accepts it, reading it as "", so a null
                        // int-like field cannot be read back.
                        out.writeByte('n');
                    }
                }
            } catch (java.io.IOException e) {
                // Wraps the checked IOException as unchecked, so the toByteArray methods need no
                // throws clause.
                throw new IllegalStateException(e);
            }
            // Runs after the try block has closed and flushed the stream, so the array holds all
            // fields.
            return bytes.toByteArray();
        }

        /** Opens the bytes as the named message; throws when they hold another message. */
        static Reader read(String name, byte[] data) throws us.google.protobuf.InvalidProtocolBufferException {
            // A null array is a hard error, unlike empty bytes.
            if (data == null) {
                throw new us.google.protobuf.InvalidProtocolBufferException("no data for " + name);
            }
            if (data.length == 0) {
                // Empty bytes are accepted as a message with every field at its default, so an
                // empty block parses to "", 0, false and empty lists instead of throwing.
                return new Reader(null);
            }
            Reader r = new Reader(data);
            // The name written first must match the expected message; bytes of a PBXExtension
            // handed to PBXMessageContact.parseFrom throw "not a PBXMessageContact".
            if (!name.equals(r.tag())) {
                throw new us.google.protobuf.InvalidProtocolBufferException("not a " + name);
            }
            // The returned reader is placed on the first field. Bytes left after the last field a
            // parseFrom reads are never looked at.
            return r;
        }

        static final class Reader {
            /**
             * Null for the default reader made from empty data; each read method checks for it
             * first and returns its default.
             */
            private final java.io.DataInputStream in;

            /** Null data reads every field as its default, as empty bytes parse to a default message. */
            Reader(byte[] data) {
                in = data == null ? null : new java.io.DataInputStream(new java.io.ByteArrayInputStream(data));
            }

            /**
             * Reads the message name; bytes too short to hold it surface as "truncated message".
             */
            private String tag() throws us.google.protobuf.InvalidProtocolBufferException {
                try {
                    return in.readUTF();
                } catch (java.io.IOException e) {
                    throw new us.google.protobuf.InvalidProtocolBufferException("truncated message", e);
                }
            }

            /**
             * Consumes exactly one byte, so on a mismatch the stream has moved past the kind byte
             * and the read cannot be retried.
             */
            private void expect(char kind) throws java.io.IOException {
                int k = in.readByte();
                // A mismatch is thrown as IOException, so the caller's catch reports it as
                // "truncated message" just like a short read.
                if (k != kind) {
                    throw new java.io.IOException("field kind " + (char) k + ", expected " + kind);
                }
            }

            /**
             * Shared by all read methods, so both a cut-off stream and a wrong kind byte reach
             * callers with the same message text and the cause attached.
             */
            private us.google.protobuf.InvalidProtocolBufferException fail(java.io.IOException e) {
                return new us.google.protobuf.InvalidProtocolBufferException("truncated message", e);
            }

            String string() throws us.google.protobuf.InvalidProtocolBufferException {
                // The default reader reads every string as "".
                if (in == null) {
                    return "";
                }
                try {
                    // Peeks at the kind byte: mark(1) remembers the position, and if the byte is
                    // not 'n' the reset below steps back so that expect re-reads it. Marking works
                    // here because the stream wraps a ByteArrayInputStream.
                    in.mark(1);
                    // An 'n' kind stands for a null string written by Wire.write and has no
                    // payload, so the byte is consumed and "" returned.
                    if (in.readByte() == 'n') {
                        return "";
                    }
                    in.reset();
                    // Any kind other than 's' or 'n' fails here, for example an int field read as
                    // a string.
                    expect('s');
                    return in.readUTF();
                } catch (java.io.IOException e) {
                    throw fail(e);
                }
            }

            int int32() throws us.google.protobuf.InvalidProtocolBufferException {
                if (in == null) {
                    return 0;
                }
                try {
                    // Expects 'i' followed by a big-endian four-byte int, the form Wire.write
                    // gives an Integer.
                    expect('i');
                    return in.readInt();
                } catch (java.io.IOException e) {
                    throw fail(e);
                }
            }

            long int64() throws us.google.protobuf.InvalidProtocolBufferException {
                if (in == null) {
                    return 0L;
                }
                try {
                    // Expects 'l' and eight bytes; an int field written with 'i' fails here even
                    // when its value would fit.
                    expect('l');
                    return in.readLong();
                } catch (java.io.IOException e) {
                    throw fail(e);
                }
            }

            boolean bool() throws us.google.protobuf.InvalidProtocolBufferException {
                if (in == null) {
                    return false;
                }
                try {
                    // Expects 'b' and one byte; any non-zero byte reads as true.
                    expect('b');
                    return in.readBoolean();
                } catch (java.io.IOException e) {
                    throw fail(e);
                }
            }

            float float32() throws us.google.protobuf.InvalidProtocolBufferException {
                if (in == null) {
                    return 0f;
                }
                try {
                    // Expects 'f' and four bytes in IEEE 754 form.
                    expect('f');
                    return in.readFloat();
                } catch (java.io.IOException e) {
                    throw fail(e);
                }
            }

            /**
             * The default reader returns a new empty array, which callers treat as an absent
             * nested message.
             */
            byte[] bytes() throws us.google.protobuf.InvalidProtocolBufferException {
                if (in == null) {
                    return new byte[0];
                }
                try {
                    expect('m');
                    // The four-byte length written by Wire.write sets the array size.
                    byte[] b = new byte[in.readInt()];
                    // readFully waits for exactly that many bytes; fewer left in the stream throws
                    // EOFException, reported as "truncated message".
                    in.readFully(b);
                    return b;
                } catch (java.io.IOException e) {
                    throw fail(e);
                }
            }
        }
    }

    /** Result of starting end-to-end encryption on a call: 0 on success, else the error and its reason. */
    public static final class CmmSIPCallE2EEResultProto {
        private final int result;
        private final int reason;

        /**
         * Stores both codes as given; the result is 0 on success, and the reason only matters when
         * it is not.
         */
        public CmmSIPCallE2EEResultProto(int result, int reason) {
            this.result = result;
            this.reason = reason;
        }

        public int getResult() {
            return result;
        }

        public int getReason() {
            return reason;
        }

        /**
         * Both ints travel with the 'i' kind, result first.
         */
        public byte[] toByteArray() {
            return Wire.write("CmmSIPCallE2EEResultProto", result, reason);
        }

        public static CmmSIPCallE2EEResultProto parseFrom(byte[] data) throws us.google.protobuf.InvalidProtocolBufferException {
            Wire.Reader r = Wire.read("CmmSIPCallE2EEResultProto", data);
            // The first int read is the result and the second the reason, because arguments are
            // evaluated left to right.
            return new CmmSIPCallE2EEResultProto(r.int32(), r.int32());
        }
    }

    /** One sentence of a call's live transcript. */
    public static final class CmmLiveTranscriptionSentenceProto {
        private final String sentenceId;
        private final String speakerName;
        private final String text;
        private final long timestamp;
        private final boolean isFinal;

        /**
         * The timestamp is kept as given; nothing here converts its unit.
         */
        public CmmLiveTranscriptionSentenceProto(String sentenceId, String speakerName, String text, long timestamp, boolean isFinal) {
            this.sentenceId = sentenceId;
            this.speakerName = speakerName;
            this.text = text;
            this.timestamp = timestamp;
            this.isFinal = isFinal;
        }

        public String getSentenceId() {
            return sentenceId;
        }

        public String getSpeakerName() {
            return speakerName;
        }

        public String getText() {
            return text;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public boolean getIsFinal() {
            return isFinal;
        }

        public byte[] toByteArray() {
            // The field order here, three strings, a long and a boolean, is the order parseFrom
            // reads them.
            return Wire.write("CmmLiveTranscriptionSentenceProto", sentenceId, speakerName, text, timestamp, isFinal);
        }

        public static CmmLiveTranscriptionSentenceProto parseFrom(byte[] data) throws us.google.protobuf.InvalidProtocolBufferException {
            Wire.Reader r = Wire.read("CmmLiveTranscriptionSentenceProto", data);
            // Empty data gives a sentence with empty strings, timestamp 0 and isFinal false.
            return new CmmLiveTranscriptionSentenceProto(r.string(), r.string(), r.string(), r.int64(), r.bool());
        }
    }

    /** Answer to a live-transcription request on a call (start, stop, language): the action and its result. */
    public static final class CmmSIPCallLiveTranscriptionResultProto {
        private final int action;
        private final int result;

        public CmmSIPCallLiveTranscriptionResultProto(int action, int result) {
            this.action = action;
            this.result = result;
        }

        public int getAction() {
            return action;
        }

        public int getResult() {
            return result;
        }

        /**
         * The action goes out before the result, and parseFrom reads them in that order.
         */
        public byte[] toByteArray() {
            return Wire.write("CmmSIPCallLiveTranscriptionResultProto", action, result);
        }

        public static CmmSIPCallLiveTranscriptionResultProto parseFrom(byte[] data) throws us.google.protobuf.InvalidProtocolBufferException {
            Wire.Reader r = Wire.read("CmmSIPCallLiveTranscriptionResultProto", data);
            // Both fields are ints, so a swapped order would not fail the kind check but would
            // silently exchange the values.
            return new CmmSIPCallLiveTranscriptionResultProto(r.int32(), r.int32());
        }
    }

    /** A nomadic emergency location: the address the user is at, with the network it was checked on. */
    public static final class CmmSIPCallNomadicLocation {
        private final String id;
        private final String displayAddress;
        private final String bssid;
        /**
         * Whether the user confirmed this address; travels as the last field, with the 'b' kind.
         */
        private final boolean confirmed;

        public CmmSIPCallNomadicLocation(String id, String displayAddress, String bssid, boolean confirmed) {
            this.id = id;
            this.displayAddress = displayAddress;
            this.bssid = bssid;
            this.confirmed = confirmed;
        }

        public String getId() {
            return id;
        }

        public String getDisplayAddress() {
            return displayAddress;
        }

        public String getBssid() {
            return bssid;
        }

        public boolean getConfirmed() {
            return confirmed;
        }

        public byte[] toByteArray() {
            // Three strings then a boolean; a null string comes back as "".
            return Wire.write("CmmSIPCallNomadicLocation", id, displayAddress, bssid, confirmed);
        }

        public static CmmSIPCallNomadicLocation parseFrom(byte[] data) throws us.google.protobuf.InvalidProtocolBufferException {
            Wire.Reader r = Wire.read("CmmSIPCallNomadicLocation", data);
            // The reads match the write order: id, display address, BSSID, confirmed.
            return new CmmSIPCallNomadicLocation(r.string(), r.string(), r.string(), r.bool());
        }
    }

    /** A voicemail entry of the call history. */
    public static final class PBXVoiceMailHistoryProto {
        private final String id;
        private final String callId;
        private final String fromPhoneNumber;
        private final String fromDisplayName;
        private final long createTime;
        private final int duration;
        private final boolean isUnread;
        private final String transcript;

        /**
         * Stores all fields as given, with no null or range check.
         */
        public PBXVoiceMailHistoryProto(String id, String callId, String fromPhoneNumber, String fromDisplayName,
                                        long createTime, int duration, boolean isUnread, String transcript) {
            this.id = id;
            this.callId = callId;
            this.fromPhoneNumber = fromPhoneNumber;
            this.fromDisplayName = fromDisplayName;
            this.createTime = createTime;
            this.duration = duration;
            this.isUnread = isUnread;
            this.transcript = transcript;
        }

        public String getId() {
            return id;
        }

        public String getCallId() {
            return callId;
        }

        public String getFromPhoneNumber() {
            return fromPhoneNumber;
        }

        public String getFromDisplayName() {
            return fromDisplayName;
        }

        /** Seconds since the epoch. */
        public long getCreateTime() {
            // Kept as a long and written with the 'l' kind, while duration is an int written with
            // 'i'; changing either type means changing both the write and the read.
            return createTime;
        }

        /** Seconds. */
        public int getDuration() {
            return duration;
        }

        public boolean getIsUnread() {
            return isUnread;
        }

        public String getTranscript() {
            return transcript;
        }

        /**
         * Fields go out in constructor order, with the transcript last.
         */
        public byte[] toByteArray() {
            return Wire.write("PBXVoiceMailHistoryProto", id, callId, fromPhoneNumber, fromDisplayName, createTime,
                    duration, isUnread, transcript);
        }

        public static PBXVoiceMailHistoryProto parseFrom(byte[] data) throws us.google.protobuf.InvalidProtocolBufferException {
            Wire.Reader r = Wire.read("PBXVoiceMailHistoryProto", data);
            // Reads four strings, a long, an int, a boolean and a string; this sequence of kinds
            // must stay equal to the one toByteArray writes.
            return new PBXVoiceMailHistoryProto(r.string(), r.string(), r.string(), r.string(), r.int64(), r.int32(),
                    r.bool(), r.string());
        }
    }

    /** A mailbox shared with the user: its owner and the flag the owner set on it. */
    public static final class CmmSIPVoiceMailSharedRelationshipProto {
        private final String id;
        private final String ownerName;
        private final boolean flag;

        public CmmSIPVoiceMailSharedRelationshipProto(String id, String ownerName, boolean flag) {
            this.id = id;
            this.ownerName = ownerName;
            this.flag = flag;
        }

        public String getId() {
            return id;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public boolean getFlag() {
            return flag;
        }

        /**
         * Package-private: it is written only as a nested block of
         * CmmSIPVoiceMailSharedRelationshipProtoList.
         */
        byte[] toByteArray() {
            return Wire.write("CmmSIPVoiceMailSharedRelationshipProto", id, ownerName, flag);
        }

        /**
         * Empty bytes give a relationship with empty id and owner and flag false.
         */
        static CmmSIPVoiceMailSharedRelationshipProto parseFrom(byte[] data) throws us.google.protobuf.InvalidProtocolBufferException {
            Wire.Reader r = Wire.read("CmmSIPVoiceMailSharedRelationshipProto", data);
            return new CmmSIPVoiceMailSharedRelationshipProto(r.string(), r.string(), r.bool());
        }
    }

    /** The shared mailboxes of the user. */
    public static final class CmmSIPVoiceMailSharedRelationshipProtoList {
        private final java.util.List<CmmSIPVoiceMailSharedRelationshipProto> relationshipList;

        public CmmSIPVoiceMailSharedRelationshipProtoList(java.util.List<CmmSIPVoiceMailSharedRelationshipProto> relationshipList) {
            // A null list throws NullPointerException from the ArrayList copy; the stored copy is
            // unmodifiable.
            this.relationshipList = java.util.Collections.unmodifiableList(new java.util.ArrayList<>(relationshipList));
        }

        public java.util.List<CmmSIPVoiceMailSharedRelationshipProto> getRelationshipListList() {
            return relationshipList;
        }

        public byte[] toByteArray() {
            // One slot for the count plus one per relationship; two relationships give [2, r0,
            // r1].
            Object[] items = new Object[relationshipList.size() + 1];
            items[0] = relationshipList.size();
            for (int i = 0; i < relationshipList.size(); i++) {
                items[i + 1] = relationshipList.get(i).toByteArray();
            }
            return Wire.write("CmmSIPVoiceMailSharedRelationshipProtoList", items);
        }

        public static CmmSIPVoiceMailSharedRelationshipProtoList parseFrom(byte[] data) throws us.google.protobuf.InvalidProtocolBufferException {
            Wire.Reader r = Wire.read("CmmSIPVoiceMailSharedRelationshipProtoList", data);
            // The count is read before the loop, and a zero or negative value leaves the list
            // empty.
            int n = r.int32();
            java.util.List<CmmSIPVoiceMailSharedRelationshipProto> list = new java.util.ArrayList<>();
            // Each block is parsed as a full relationship message, so its own name tag is checked
            // too.
            for (int i = 0; i < n; i++) {
                list.add(CmmSIPVoiceMailSharedRelationshipProto.parseFrom(r.bytes()));
            }
            return new CmmSIPVoiceMailSharedRelationshipProtoList(list);
        }
    }

    /** A street address as the emergency service checks it. */
    public static final class CmmSIPCallAddressDetailProto {
        private final String street;
        private final String city;
        private final String stateCode;
        private final String zipCode;
        private final String countryCode;

        public CmmSIPCallAddressDetailProto(String street, String city, String stateCode, String zipCode, String countryCode) {
            this.street = street;
            this.city = city;
            this.stateCode = stateCode;
            this.zipCode = zipCode;
            this.countryCode = countryCode;
        }

        public String getStreet() {
            return street;
        }

        public String getCity() {
            return city;
        }

        public String getStateCode() {
            return stateCode;
        }

        public String getZipCode() {
            return zipCode;
        }

        public String getCountryCode() {
            return countryCode;
        }

        /**
         * Five strings in constructor order, street first.
         */
        public byte[] toByteArray() {
            return Wire.write("CmmSIPCallAddressDetailProto", street, city, stateCode, zipCode, countryCode);
        }

        public static CmmSIPCallAddressDetailProto parseFrom(byte[] data) throws us.google.protobuf.InvalidProtocolBufferException {
            Wire.Reader r = Wire.read("CmmSIPCallAddressDetailProto", data);
            // Empty data gives an address made only of empty strings.
            return new CmmSIPCallAddressDetailProto(r.string(), r.string(), r.string(), r.string(), r.string());
        }
    }

    /** The emergency information of a call or of the user: the address sent with emergency calls and its state. */
    public static final class CmmSIPCallEmergencyInfo {
        private final String emergencyAddressId;
        private final String displayAddress;
        /**
         * Kept as a plain int and written with the 'i' kind; this class gives no meaning to its
         * values.
         */
        private final int addressStatus;
        private final boolean isPersonalAddress;

        public CmmSIPCallEmergencyInfo(String emergencyAddressId, String displayAddress, int addressStatus, boolean isPersonalAddress) {
            this.emergencyAddressId = emergencyAddressId;
            this.displayAddress = displayAddress;
            this.addressStatus = addressStatus;
            this.isPersonalAddress = isPersonalAddress;
        }

        public String getEmergencyAddressId() {
            return emergencyAddressId;
        }

        public String getDisplayAddress() {
            return displayAddress;
        }

        public int getAddressStatus() {
            return addressStatus;
        }

        public boolean getIsPersonalAddress() {
            return isPersonalAddress;
        }

        /**
         * Two strings, an int and a boolean, read back by parseFrom in that order.
         */
        public byte[] toByteArray() {
            return Wire.write("CmmSIPCallEmergencyInfo", emergencyAddressId, displayAddress, addressStatus, isPersonalAddress);
        }

        /**
         * Empty data gives empty id and address, status 0 and isPersonalAddress false.
         */
        public static CmmSIPCallEmergencyInfo parseFrom(byte[] data) throws us.google.protobuf.InvalidProtocolBufferException {
            Wire.Reader r = Wire.read("CmmSIPCallEmergencyInfo", data);
            return new CmmSIPCallEmergencyInfo(r.string(), r.string(), r.int32(), r.bool());
        }
    }

    /**
     * A scheduled SMS to create or change: the schedule id (empty when creating), the session, the text, the send
     * time (epoch ms) with its time zone, and the numbers it goes to.
     */
    public static final class PBXScheduleMessageInput {
        private final String scheduleId;
        private final String sessionId;
        private final String text;
        private final long scheduleTime;
        private final String scheduleTimeZone;
        private final java.util.List<String> toNumbers;

        public PBXScheduleMessageInput(String scheduleId, String sessionId, String text, long scheduleTime,
                                       String scheduleTimeZone, java.util.List<String> toNumbers) {
            this.scheduleId = scheduleId;
            this.sessionId = sessionId;
            this.text = text;
            this.scheduleTime = scheduleTime;
            this.scheduleTimeZone = scheduleTimeZone;
            // A null list becomes empty, and a given list is copied so the input stays fixed after
            // construction.
            this.toNumbers = toNumbers == null ? java.util.Collections.emptyList() : java.util.Collections.unmodifiableList(new java.util.ArrayList<>(toNumbers));
        }

        public String getScheduleId() {
            return scheduleId;
        }

        public String getSessionId() {
            return sessionId;
        }

        public String getText() {
            return text;
        }

        public long getScheduleTime() {
            return scheduleTime;
        }

        public String getScheduleTimeZone() {
            return scheduleTimeZone;
        }

        public java.util.List<String> getToNumbersList() {
            return toNumbers;
        }

        public byte[] toByteArray() {
            // Six slots hold the five single fields and the count, and each number adds one; two
            // numbers give eight slots.
            Object[] f = new Object[6 + toNumbers.size()];
            f[0] = scheduleId;
            f[1] = sessionId;
            f[2] = text;
            // The long send time gets the 'l' kind and must be read back with int64.
            f[3] = scheduleTime;
            f[4] = scheduleTimeZone;
            f[5] = toNumbers.size();
            for (int i = 0; i < toNumbers.size(); i++) {
                f[6 + i] = toNumbers.get(i);
            }
            // Numbers travel as plain strings after the count, not as nested blocks.
            return Wire.write("PBXScheduleMessageInput", f);
        }

        public static PBXScheduleMessageInput parseFrom(byte[] data) throws us.google.protobuf.InvalidProtocolBufferException {
            Wire.Reader r = Wire.read("PBXScheduleMessageInput", data);
            String scheduleId = r.string();
            String sessionId = r.string();
            String text = r.string();
            long time = r.int64();
            String zone = r.string();
            java.util.List<String> to = new java.util.ArrayList<>();
            // Reads exactly as many number strings as the count says, so a larger count than
            // stored fails with "truncated message".
            for (int n = r.int32(); n > 0; n--) {
                to.add(r.string());
            }
            return new PBXScheduleMessageInput(scheduleId, sessionId, text, time, zone, to);
        }
    }

    /** A PBX extension a message was sent from or forwarded to: its id, number and name. */
    public static final class PBXExtension {
        private final String id;
        private final String extensionNumber;
        private final String name;

        public PBXExtension(String id, String extensionNumber, String name) {
            this.id = id;
            this.extensionNumber = extensionNumber;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public String getExtensionNumber() {
            return extensionNumber;
        }

        public String getName() {
            return name;
        }

        /**
         * Three strings, id first; parseFrom reads them in the same order.
         */
        public byte[] toByteArray() {
            return Wire.write("PBXExtension", id, extensionNumber, name);
        }

        public static PBXExtension parseFrom(byte[] data) throws us.google.protobuf.InvalidProtocolBufferException {
            Wire.Reader r = Wire.read("PBXExtension", data);
            // Empty data gives an extension whose three strings are all "".
            return new PBXExtension(r.string(), r.string(), r.string());
        }
    }

    /** The parties a PBX message goes to. */
    public static final class PBXMessageContactList {
        private final java.util.List<PBXMessageContact> contacts;

        public PBXMessageContactList(java.util.List<PBXMessageContact> contacts) {
            // The list must not be null; it is copied into an unmodifiable list.
            this.contacts = java.util.Collections.unmodifiableList(new java.util.ArrayList<>(contacts));
        }

        public java.util.List<PBXMessageContact> getContactsList() {
            return contacts;
        }

        public int getContactsCount() {
            return contacts.size();
        }

        /**
         * Each contact is written as its own complete message inside a block, after the count in
         * slot 0.
         */
        public byte[] toByteArray() {
            Object[] f = new Object[contacts.size() + 1];
            f[0] = contacts.size();
            for (int i = 0; i < contacts.size(); i++) {
                f[i + 1] = contacts.get(i).toByteArray();
            }
            return Wire.write("PBXMessageContactList", f);
        }

        /**
         * Each block is checked against the PBXMessageContact name, so a list that holds another
         * message type fails.
         */
        public static PBXMessageContactList parseFrom(byte[] data) throws us.google.protobuf.InvalidProtocolBufferException {
            Wire.Reader r = Wire.read("PBXMessageContactList", data);
            java.util.List<PBXMessageContact> list = new java.util.ArrayList<>();
            for (int n = r.int32(); n > 0; n--) {
                list.add(PBXMessageContact.parseFrom(r.bytes()));
            }
            return new PBXMessageContactList(list);
        }
    }

    /** A call-park group: its id, name, the shared line group extension it belongs to, and whether it is shared. */
    public static final class CallParkGroupProto {
        private final String groupId;
        private final String name;
        private final String slgExtId;
        private final boolean isShared;

        public CallParkGroupProto(String groupId, String name, String slgExtId, boolean isShared) {
            this.groupId = groupId;
            this.name = name;
            this.slgExtId = slgExtId;
            this.isShared = isShared;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getName() {
            return name;
        }

        public String getSlgExtId() {
            return slgExtId;
        }

        public boolean getIsShared() {
            return isShared;
        }

        /**
         * The shared flag goes last, after the three strings.
         */
        public byte[] toByteArray() {
            return Wire.write("CallParkGroupProto", groupId, name, slgExtId, isShared);
        }

        public static CallParkGroupProto parseFrom(byte[] data) throws us.google.protobuf.InvalidProtocolBufferException {
            Wire.Reader r = Wire.read("CallParkGroupProto", data);
            // Reads group id, name, shared line group extension id and shared flag, in that order.
            return new CallParkGroupProto(r.string(), r.string(), r.string(), r.bool());
        }
    }

    public static final class CallParkGroupListProto {
        private final java.util.List<CallParkGroupProto> groups;

        /**
         * Copies the groups into an unmodifiable list; null throws from the ArrayList copy.
         */
        public CallParkGroupListProto(java.util.List<CallParkGroupProto> groups) {
            this.groups = java.util.Collections.unmodifiableList(new java.util.ArrayList<>(groups));
        }

        public java.util.List<CallParkGroupProto> getCallParkGroupsList() {
            return groups;
        }

        /**
         * Slot 0 holds the count and each group follows as a nested block.
         */
        public byte[] toByteArray() {
            Object[] f = new Object[groups.size() + 1];
            f[0] = groups.size();
            for (int i = 0; i < groups.size(); i++) {
                f[i + 1] = groups.get(i).toByteArray();
            }
            return Wire.write("CallParkGroupListProto", f);
        }

        /**
         * Empty data yields an empty group list, because the default reader counts 0.
         */
        public static CallParkGroupListProto parseFrom(byte[] data) throws us.google.protobuf.InvalidProtocolBufferException {
            Wire.Reader r = Wire.read("CallParkGroupListProto", data);
            java.util.List<CallParkGroupProto> list = new java.util.ArrayList<>();
            for (int n = r.int32(); n > 0; n--) {
                list.add(CallParkGroupProto.parseFrom(r.bytes()));
            }
            return new CallParkGroupListProto(list);
        }
    }

    /** The public park group that spans sites: its group and the site it is hosted at. */
    public static final class PublicCallParkCrossSiteGroupProto {
        private final String siteId;
        private final CallParkGroupProto group;

        public PublicCallParkCrossSiteGroupProto(String siteId, CallParkGroupProto group) {
            this.siteId = siteId;
            this.group = group;
        }

        public String getSiteId() {
            return siteId;
        }

        public CallParkGroupProto getGroup() {
            return group;
        }

        public byte[] toByteArray() {
            // A null group goes out as an empty block, which parseFrom maps back to null.
            return Wire.write("PublicCallParkCrossSiteGroupProto", siteId, group == null ? new byte[0] : group.toByteArray());
        }

        public static PublicCallParkCrossSiteGroupProto parseFrom(byte[] data) throws us.google.protobuf.InvalidProtocolBufferException {
            Wire.Reader r = Wire.read("PublicCallParkCrossSiteGroupProto", data);
            String siteId = r.string();
            byte[] g = r.bytes();
            // Non-empty bytes must be a full CallParkGroupProto message;
            // CallParkGroupProto.toByteArray never returns an empty array, so only a null group
            // comes back as null.
            return new PublicCallParkCrossSiteGroupProto(siteId, g.length == 0 ? null : CallParkGroupProto.parseFrom(g));
        }
    }

    /** A park location (code) of a group and the call parked at it, if any. */
    public static final class CmmAimedParkCodeInfoProto {
        private final String locNum;
        private final String groupId;
        private final String parkedCallId;
        /**
         * Kept independent of parkedCallId; nothing here ties the flag to whether that id is
         * empty.
         */
        private final boolean isOccupied;

        public CmmAimedParkCodeInfoProto(String locNum, String groupId, String parkedCallId, boolean isOccupied) {
            this.locNum = locNum;
            this.groupId = groupId;
            this.parkedCallId = parkedCallId;
            this.isOccupied = isOccupied;
        }

        public String getLocNum() {
            return locNum;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getParkedCallId() {
            return parkedCallId;
        }

        public boolean getIsOccupied() {
            return isOccupied;
        }

        /**
         * Three strings then the boolean, in constructor order.
         */
        public byte[] toByteArray() {
            return Wire.write("CmmAimedParkCodeInfoProto", locNum, groupId, parkedCallId, isOccupied);
        }

        public static CmmAimedParkCodeInfoProto parseFrom(byte[] data) throws us.google.protobuf.InvalidProtocolBufferException {
            Wire.Reader r = Wire.read("CmmAimedParkCodeInfoProto", data);
            // The reads follow the write order, so the location number is read first.
            return new CmmAimedParkCodeInfoProto(r.string(), r.string(), r.string(), r.bool());
        }
    }

    public static final class CmmAimedParkCodeInfoListProto {
        private final java.util.List<CmmAimedParkCodeInfoProto> codes;

        public CmmAimedParkCodeInfoListProto(java.util.List<CmmAimedParkCodeInfoProto> codes) {
            this.codes = java.util.Collections.unmodifiableList(new java.util.ArrayList<>(codes));
        }

        public java.util.List<CmmAimedParkCodeInfoProto> getAimedParkCodesList() {
            return codes;
        }

        /**
         * One slot for the count, then one nested block per code.
         */
        public byte[] toByteArray() {
            Object[] f = new Object[codes.size() + 1];
            f[0] = codes.size();
            for (int i = 0; i < codes.size(); i++) {
                f[i + 1] = codes.get(i).toByteArray();
            }
            return Wire.write("CmmAimedParkCodeInfoListProto", f);
        }

        /**
         * A code block that fails to parse fails the whole list.
         */
        public static CmmAimedParkCodeInfoListProto parseFrom(byte[] data) throws us.google.protobuf.InvalidProtocolBufferException {
            Wire.Reader r = Wire.read("CmmAimedParkCodeInfoListProto", data);
            java.util.List<CmmAimedParkCodeInfoProto> list = new java.util.ArrayList<>();
            for (int n = r.int32(); n > 0; n--) {
                list.add(CmmAimedParkCodeInfoProto.parseFrom(r.bytes()));
            }
            return new CmmAimedParkCodeInfoListProto(list);
        }
    }

    /** Where and since when a shared call is parked: location number, begin time (epoch s) and time-out (s). */
    public static final class CmmCallParkParam {
        private final String locNum;
        private final long beginTime;
        private final int timeOut;

        public CmmCallParkParam(String locNum, long beginTime, int timeOut) {
            this.locNum = locNum;
            this.beginTime = beginTime;
            this.timeOut = timeOut;
        }

        public String getLocNum() {
            return locNum;
        }

        public long getBeginTime() {
            return beginTime;
        }

        public int getTimeOut() {
            return timeOut;
        }

        /**
         * A string, a long and an int: begin time is written with 'l' and the time-out with 'i'.
         */
        public byte[] toByteArray() {
            return Wire.write("CmmCallParkParam", locNum, beginTime, timeOut);
        }

        public static CmmCallParkParam parseFrom(byte[] data) throws us.google.protobuf.InvalidProtocolBufferException {
            Wire.Reader r = Wire.read("CmmCallParkParam", data);
            // Reads the long then the int; their kinds must match toByteArray.
            return new CmmCallParkParam(r.string(), r.int64(), r.int32());
        }
    }

    /** The parameters of an sms: link: the number to write to, the sender number, and the prefilled text. */
    public static final class CmmPBXUrlActionSMSParamProto {
        private final String toNumber;
        private final String fromNumber;
        private final String body;

        public CmmPBXUrlActionSMSParamProto(String toNumber, String fromNumber, String body) {
            this.toNumber = toNumber;
            this.fromNumber = fromNumber;
            this.body = body;
        }

        public String getToNumber() {
            return toNumber;
        }

        public String getFromNumber() {
            return fromNumber;
        }

        public String getBody() {
            return body;
        }

        /**
         * Written in the order number to write to, sender number, body.
         */
        public byte[] toByteArray() {
            return Wire.write("CmmPBXUrlActionSMSParamProto", toNumber, fromNumber, body);
        }

        public static CmmPBXUrlActionSMSParamProto parseFrom(byte[] data) throws us.google.protobuf.InvalidProtocolBufferException {
            Wire.Reader r = Wire.read("CmmPBXUrlActionSMSParamProto", data);
            // Empty data gives three empty strings.
            return new CmmPBXUrlActionSMSParamProto(r.string(), r.string(), r.string());
        }
    }

    /**
     * One entry of the call log kept by the Avaya call-log service: its id (data id for entries made on this
     * device, dialog id otherwise), the other party's number and name, the time (epoch ms), the call state
     * (1 = missed) and whether the call was outgoing.
     */
    public static final class CallHistoryProto {
        private final String id;
        /**
         * Tells which kind of id getId holds: true for an id made on this device, false for a
         * dialog id.
         */
        private final boolean isLocalGeneratedId;
        private final String number;
        private final String name;
        private final String buddyJid;
        private final long time;
        private final int state;
        private final boolean isOutgoing;

        public CallHistoryProto(String id, boolean isLocalGeneratedId, String number, String name, String buddyJid,
                                long time, int state, boolean isOutgoing) {
            this.id = id;
            this.isLocalGeneratedId = isLocalGeneratedId;
            this.number = number;
            this.name = name;
            this.buddyJid = buddyJid;
            this.time = time;
            this.state = state;
            this.isOutgoing = isOutgoing;
        }

        public String getId() {
            return id;
        }

        public boolean getIsLocalGeneratedId() {
            return isLocalGeneratedId;
        }

        public String getNumber() {
            return number;
        }

        public String getName() {
            return name;
        }

        public String getBuddyJid() {
            return buddyJid;
        }

        public long getTime() {
            return time;
        }

        public int getState() {
            return state;
        }

        public boolean getIsOutgoing() {
            return isOutgoing;
        }

        /**
         * Fields go out in constructor order: id, flag, three strings, time, state and outgoing
         * flag.
         */
        public byte[] toByteArray() {
            return Wire.write("CallHistoryProto", id, isLocalGeneratedId, number, name, buddyJid, time, state, isOutgoing);
        }

        public static CallHistoryProto parseFrom(byte[] data) throws us.google.protobuf.InvalidProtocolBufferException {
            Wire.Reader r = Wire.read("CallHistoryProto", data);
            // The reads mirror the write: string, boolean, three strings, long, int, boolean.
            return new CallHistoryProto(r.string(), r.bool(), r.string(), r.string(), r.string(), r.int64(), r.int32(), r.bool());
        }
    }

    public static final class CallHistoryList {
        private final java.util.List<CallHistoryProto> histories;

        public CallHistoryList(java.util.List<CallHistoryProto> histories) {
            this.histories = java.util.Collections.unmodifiableList(new java.util.ArrayList<>(histories));
        }

        /**
         * Returns the unmodifiable copy made at construction.
         */
        public java.util.List<CallHistoryProto> getCallhistorysList() {
            return histories;
        }

        /**
         * Count in slot 0, then each entry as a nested CallHistoryProto block.
         */
        public byte[] toByteArray() {
            Object[] f = new Object[histories.size() + 1];
            f[0] = histories.size();
            for (int i = 0; i < histories.size(); i++) {
                f[i + 1] = histories.get(i).toByteArray();
            }
            return Wire.write("CallHistoryList", f);
        }

        /**
         * Empty data gives an empty history; a negative count also leaves it empty.
         */
        public static CallHistoryList parseFrom(byte[] data) throws us.google.protobuf.InvalidProtocolBufferException {
            Wire.Reader r = Wire.read("CallHistoryList", data);
            java.util.List<CallHistoryProto> list = new java.util.ArrayList<>();
            for (int n = r.int32(); n > 0; n--) {
                list.add(CallHistoryProto.parseFrom(r.bytes()));
            }
            return new CallHistoryList(list);
        }
    }

    /** A call-log entry to delete: by data id (made on this device) or dialog id, with its number and time span. */
    public static final class DeleteCallHistoryInput {
        private final String dataId;
        private final String dialogId;
        private final String number;
        private final long startTime;
        private final long endTime;

        /**
         * Private so that instances come only from the Builder, whose setters turn null into "".
         * That keeps the string fields non-null.
         */
        private DeleteCallHistoryInput(Builder b) {
            this.dataId = b.dataId;
            this.dialogId = b.dialogId;
            this.number = b.number;
            this.startTime = b.startTime;
            this.endTime = b.endTime;
        }

        public String getDataId() {
            return dataId;
        }

        public String getDialogId() {
            return dialogId;
        }

        public String getNumber() {
            return number;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public byte[] toByteArray() {
            return Wire.write("DeleteCallHistoryInput", dataId, dialogId, number, startTime, endTime);
        }

        /**
         * Goes through the builder, so the parsed entry gets the same null handling as one built
         * by hand.
         */
        public static DeleteCallHistoryInput parseFrom(byte[] data) throws us.google.protobuf.InvalidProtocolBufferException {
            Wire.Reader r = Wire.read("DeleteCallHistoryInput", data);
            // Builder calls run left to right, so the reads happen in the order data id, dialog
            // id, number, start and end, the same as toByteArray.
            return newBuilder().setDataId(r.string()).setDialogId(r.string()).setNumber(r.string())
                    .setStartTime(r.int64()).setEndTime(r.int64()).build();
        }

        public static final class Builder {
            /**
             * Each string starts as "", so an unset field is empty rather than null.
             */
            private String dataId = "";
            private String dialogId = "";
            private String number = "";
            private long startTime;
            private long endTime;

            /**
             * A null argument stores "", so a later toByteArray writes an 's' field, not the 'n'
             * kind.
             */
            public Builder setDataId(String dataId) {
                this.dataId = dataId == null ? "" : dataId;
                return this;
            }

            public Builder setDialogId(String dialogId) {
                this.dialogId = dialogId == null ? "" : dialogId;
                return this;
            }

            public Builder setNumber(String number) {
                this.number = number == null ? "" : number;
                return this;
            }

            /**
             * The times are stored as given; nothing checks that the start comes before the end.
             */
            public Builder setStartTime(long startTime) {
                this.startTime = startTime;
                return this;
            }

            public Builder setEndTime(long endTime) {
                this.endTime = endTime;
                return this;
            }

            /**
             * The builder can be reused, and each build takes a snapshot of the current values.
             */
            public DeleteCallHistoryInput build() {
                return new DeleteCallHistoryInput(this);
            }
        }
    }

    public static final class DeleteCallHistoryInputList {
        private final java.util.List<DeleteCallHistoryInput> inputs;

        /**
         * Private, so instances come from the Builder or parseFrom; the input list is copied into
         * an unmodifiable one.
         */
        private DeleteCallHistoryInputList(java.util.List<DeleteCallHistoryInput> inputs) {
            this.inputs = java.util.Collections.unmodifiableList(new java.util.ArrayList<>(inputs));
        }

        public java.util.List<DeleteCallHistoryInput> getInputListList() {
            return inputs;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public byte[] toByteArray() {
            Object[] f = new Object[inputs.size() + 1];
            f[0] = inputs.size();
            for (int i = 0; i < inputs.size(); i++) {
                f[i + 1] = inputs.get(i).toByteArray();
            }
            return Wire.write("DeleteCallHistoryInputList", f);
        }

        public static DeleteCallHistoryInputList parseFrom(byte[] data) throws us.google.protobuf.InvalidProtocolBufferException {
            Wire.Reader r = Wire.read("DeleteCallHistoryInputList", data);
            // Builds the list through addInputList, so null entries could not be added even in
            // principle.
            Builder b = newBuilder();
            for (int n = r.int32(); n > 0; n--) {
                b.addInputList(DeleteCallHistoryInput.parseFrom(r.bytes()));
            }
            return b.build();
        }

        public static final class Builder {
            private final java.util.List<DeleteCallHistoryInput> inputs = new java.util.ArrayList<>();

            public Builder addInputList(DeleteCallHistoryInput input) {
                // Null inputs are skipped, so the count written by toByteArray equals the number
                // of non-null entries added.
                if (input != null) {
                    inputs.add(input);
                }
                return this;
            }

            /**
             * The constructor copies the builder's list, so inputs added to this builder after
             * build do not change lists already built.
             */
            public DeleteCallHistoryInputList build() {
                return new DeleteCallHistoryInputList(inputs);
            }
        }
    }

    /** The SIP account of a phone integration: user, domain, registrar and proxy, authorisation name and password. */
    public static final class SipPhoneIntegration {
        private final String userName;
        private final String domain;
        private final String registerServer;
        private final String proxyServer;
        private final String authoriztionName;
        /**
         * Kept as given and written by toByteArray as an ordinary string field next to the others.
         */
        private final String password;
        /**
         * A plain int written with the 'i' kind; this class gives no meaning to its values.
         */
        private final int transportProtocol;

        public SipPhoneIntegration(String userName, String domain, String registerServer, String proxyServer,
                                   String authoriztionName, String password, int transportProtocol) {
            this.userName = userName;
            this.domain = domain;
            this.registerServer = registerServer;
            this.proxyServer = proxyServer;
            this.authoriztionName = authoriztionName;
            this.password = password;
            this.transportProtocol = transportProtocol;
        }

        public String getUserName() {
            return userName;
        }

        public String getDomain() {
            return domain;
        }

        public String getRegisterServer() {
            return registerServer;
        }

        public String getProxyServer() {
            return proxyServer;
        }

        public String getAuthoriztionName() {
            return authoriztionName;
        }

        public String getPassword() {
            return password;
        }

        public int getTransportProtocol() {
            return transportProtocol;
        }

        /**
         * Six strings then the transport int, the order parseFrom reads them back.
         */
        public byte[] toByteArray() {
            return Wire.write("SipPhoneIntegration", userName, domain, registerServer, proxyServer, authoriztionName,
                    password, transportProtocol);
        }

        public static SipPhoneIntegration parseFrom(byte[] data) throws us.google.protobuf.InvalidProtocolBufferException {
            Wire.Reader r = Wire.read("SipPhoneIntegration", data);
            // The int is read last, matching its place in toByteArray.
            return new SipPhoneIntegration(r.string(), r.string(), r.string(), r.string(), r.string(), r.string(), r.int32());
        }
    }

    /** Settings for starting the phone module to take a push call: the server domain, the app version and the device id. */
    public static final class CmmSipCallSDKConfigurationProto {
        private final String domain;
        private final String appVersion;
        private final String deviceId;

        public CmmSipCallSDKConfigurationProto(String domain, String appVersion, String deviceId) {
            this.domain = domain;
            this.appVersion = appVersion;
            this.deviceId = deviceId;
        }

        public String getDomain() {
            return domain;
        }

        public String getAppVersion() {
            return appVersion;
        }

        public String getDeviceId() {
            return deviceId;
        }

        /**
         * Three strings in constructor order, domain first.
         */
        public byte[] toByteArray() {
            return Wire.write("CmmSipCallSDKConfigurationProto", domain, appVersion, deviceId);
        }
    }

    /** A network the device is on: its type (wifi, cellular), the wifi SSID/BSSID and the local IP address. */
    public static final class NetworkInfo {
        private final int type;
        private final String ssid;
        private final String bssid;
        private final String ipAddress;

        public NetworkInfo(int type, String ssid, String bssid, String ipAddress) {
            this.type = type;
            this.ssid = ssid;
            this.bssid = bssid;
            this.ipAddress = ipAddress;
        }

        public int getType() {
            return type;
        }

        public String getSsid() {
            return ssid;
        }

        public String getBssid() {
            return bssid;
        }

        public String getIpAddress() {
            return ipAddress;
        }

        /**
         * The int type comes first, before the three strings.
         */
        public byte[] toByteArray() {
            return Wire.write("NetworkInfo", type, ssid, bssid, ipAddress);
        }
    }

    public static final class NetworkInfoList {
        private final java.util.List<NetworkInfo> networks;

        public NetworkInfoList(java.util.List<NetworkInfo> networks) {
            this.networks = java.util.Collections.unmodifiableList(new java.util.ArrayList<>(networks));
        }

        public java.util.List<NetworkInfo> getNetworkInfosList() {
            return networks;
        }

        /**
         * Count in slot 0, then each network as a nested block.
         */
        public byte[] toByteArray() {
            Object[] f = new Object[networks.size() + 1];
            f[0] = networks.size();
            for (int i = 0; i < networks.size(); i++) {
                f[i + 1] = networks.get(i).toByteArray();
            }
            return Wire.write("NetworkInfoList", f);
        }
    }

    /** A log line sent to the server while a call runs: the call, the time (epoch ms) and the text. */
    public static final class CmmSIPRealtimeLogProto {
        private final String callId;
        private final long time;
        private final String content;

        public CmmSIPRealtimeLogProto(String callId, long time, String content) {
            this.callId = callId;
            this.time = time;
            this.content = content;
        }

        public String getCallId() {
            return callId;
        }

        public long getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }

        /**
         * A string, the long time with the 'l' kind, then the text.
         */
        public byte[] toByteArray() {
            return Wire.write("CmmSIPRealtimeLogProto", callId, time, content);
        }
    }

    /** Billable hours reported for a call with a peer: the peer, the start (epoch ms) and the duration (ms). */
    public static final class CmmPBXBillingProto {
        private final String peerName;
        private final String peerNumber;
        private final long startTime;
        private final long duration;

        public CmmPBXBillingProto(String peerName, String peerNumber, long startTime, long duration) {
            this.peerName = peerName;
            this.peerNumber = peerNumber;
            this.startTime = startTime;
            this.duration = duration;
        }

        public String getPeerName() {
            return peerName;
        }

        public String getPeerNumber() {
            return peerNumber;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getDuration() {
            return duration;
        }

        /**
         * Two strings, then start and duration as longs.
         */
        public byte[] toByteArray() {
            return Wire.write("CmmPBXBillingProto", peerName, peerNumber, startTime, duration);
        }
    }

    /** Answer of a PBX web request: the HTTP-like result code and the error text. */
    public static final class CmmPBXWebResponseProto {
        /**
         * A plain holder with no bytes form; the code and text are stored as given.
         */
        private final int resultCode;
        private final String errorMessage;

        public CmmPBXWebResponseProto(int resultCode, String errorMessage) {
            this.resultCode = resultCode;
            this.errorMessage = errorMessage;
        }

        public int getResultCode() {
            return resultCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }

    /** A fax number to block: the number, the fax it came with, the line owner, the reason and a comment. */
    public static final class PBXFaxBlockNumberParam {
        private final String faxNumber;
        private final String webId;
        private final String ownerName;
        private final String reason;
        private final String comment;

        /**
         * Private, so instances come from the Builder, which keeps every field non-null.
         */
        private PBXFaxBlockNumberParam(Builder b) {
            this.faxNumber = b.faxNumber;
            this.webId = b.webId;
            this.ownerName = b.ownerName;
            this.reason = b.reason;
            this.comment = b.comment;
        }

        public String getFaxNumber() {
            return faxNumber;
        }

        public String getWebId() {
            return webId;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public String getReason() {
            return reason;
        }

        public String getComment() {
            return comment;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Every field starts as "", so a param built with no setters has only empty strings.
         */
        public static final class Builder {
            private String faxNumber = "";
            private String webId = "";
            private String ownerName = "";
            private String reason = "";
            private String comment = "";

            /**
             * A null value stores "", the same as each setter below.
             */
            public Builder setFaxNumber(String v) {
                faxNumber = v == null ? "" : v;
                return this;
            }

            public Builder setWebId(String v) {
                webId = v == null ? "" : v;
                return this;
            }

            public Builder setOwnerName(String v) {
                ownerName = v == null ? "" : v;
                return this;
            }

            public Builder setReason(String v) {
                reason = v == null ? "" : v;
                return this;
            }

            public Builder setComment(String v) {
                comment = v == null ? "" : v;
                return this;
            }

            /**
             * Returns a new param from the builder's current values; the builder can be used
             * again.
             */
            public PBXFaxBlockNumberParam build() {
                return new PBXFaxBlockNumberParam(this);
            }
        }
    }

    /** How a call is monitored by a supervisor: the monitor type (listen, whisper, barge), its id and the supervisor. */
    public static final class CmmSIPCallMonitorInfoProto {
        private final int monitorType;
        private final String monitorId;
        private final String supervisorName;

        public CmmSIPCallMonitorInfoProto(int monitorType, String monitorId, String supervisorName) {
            this.monitorType = monitorType;
            this.monitorId = monitorId;
            this.supervisorName = supervisorName;
        }

        public int getMonitorType() {
            return monitorType;
        }

        public String getMonitorId() {
            return monitorId;
        }

        public String getSupervisorName() {
            return supervisorName;
        }

        /**
         * The int monitor type goes first, then the two strings.
         */
        public byte[] toByteArray() {
            return Wire.write("CmmSIPCallMonitorInfoProto", monitorType, monitorId, supervisorName);
        }

        public static CmmSIPCallMonitorInfoProto parseFrom(byte[] data) throws us.google.protobuf.InvalidProtocolBufferException {
            Wire.Reader r = Wire.read("CmmSIPCallMonitorInfoProto", data);
            // Reads an int then two strings, matching the write order.
            return new CmmSIPCallMonitorInfoProto(r.int32(), r.string(), r.string());
        }
    }
    /** Extra caller information of a call: caller id name and number and extra flags. */
    public static final class CmmSIPCallExtraInfoProto {
        private final String callerIdName;
        private final String callerIdNumber;
        /**
         * A long written with 'l'; this class gives no meaning to its bits.
         */
        private final long extraFlags;

        public CmmSIPCallExtraInfoProto(String callerIdName, String callerIdNumber, long extraFlags) {
            this.callerIdName = callerIdName;
            this.callerIdNumber = callerIdNumber;
            this.extraFlags = extraFlags;
        }

        public String getCallerIdName() {
            return callerIdName;
        }

        public String getCallerIdNumber() {
            return callerIdNumber;
        }

        public long getExtraFlags() {
            return extraFlags;
        }

        /**
         * Two strings, then the flags as a long.
         */
        public byte[] toByteArray() {
            return Wire.write("CmmSIPCallExtraInfoProto", callerIdName, callerIdNumber, extraFlags);
        }

        public static CmmSIPCallExtraInfoProto parseFrom(byte[] data) throws us.google.protobuf.InvalidProtocolBufferException {
            Wire.Reader r = Wire.read("CmmSIPCallExtraInfoProto", data);
            // The flags must be read with int64 to match the 'l' kind written for them.
            return new CmmSIPCallExtraInfoProto(r.string(), r.string(), r.int64());
        }
    }
    /** The greeting a call plays: its id, file and length in seconds. */
    public static final class IPBXCallGreetingProto {
        private final String greetingId;
        private final String fileUrl;
        private final int durationSeconds;

        public IPBXCallGreetingProto(String greetingId, String fileUrl, int durationSeconds) {
            this.greetingId = greetingId;
            this.fileUrl = fileUrl;
            this.durationSeconds = durationSeconds;
        }

        public String getGreetingId() {
            return greetingId;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public int getDurationSeconds() {
            return durationSeconds;
        }

        /**
         * Two strings, then the length as an int.
         */
        public byte[] toByteArray() {
            return Wire.write("IPBXCallGreetingProto", greetingId, fileUrl, durationSeconds);
        }

        public static IPBXCallGreetingProto parseFrom(byte[] data) throws us.google.protobuf.InvalidProtocolBufferException {
            Wire.Reader r = Wire.read("IPBXCallGreetingProto", data);
            // Empty data gives empty id and file and a length of 0.
            return new IPBXCallGreetingProto(r.string(), r.string(), r.int32());
        }
    }
    /** The AI summary of a call: its id, status and text. */
    public static final class PBXAICallSummaryInfoProto {
        private final String summaryId;
        private final int status;
        private final String summaryText;

        public PBXAICallSummaryInfoProto(String summaryId, int status, String summaryText) {
            this.summaryId = summaryId;
            this.status = status;
            this.summaryText = summaryText;
        }

        public String getSummaryId() {
            return summaryId;
        }

        public int getStatus() {
            return status;
        }

        public String getSummaryText() {
            return summaryText;
        }

        /**
         * The int status sits between the two strings on the wire, in constructor order.
         */
        public byte[] toByteArray() {
            return Wire.write("PBXAICallSummaryInfoProto", summaryId, status, summaryText);
        }

        public static PBXAICallSummaryInfoProto parseFrom(byte[] data) throws us.google.protobuf.InvalidProtocolBufferException {
            Wire.Reader r = Wire.read("PBXAICallSummaryInfoProto", data);
            // Reads string, int, string; swapping the two string reads would exchange id and text
            // without any error.
            return new PBXAICallSummaryInfoProto(r.string(), r.int32(), r.string());
        }
    }
    /** A member of a call merged on the other side: name and number. */
    public static final class CmmSIPCallRemoteMemberProto {
        private final String displayName;
        private final String number;

        public CmmSIPCallRemoteMemberProto(String displayName, String number) {
            this.displayName = displayName;
            this.number = number;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getNumber() {
            return number;
        }

        /**
         * Name first, then number.
         */
        public byte[] toByteArray() {
            return Wire.write("CmmSIPCallRemoteMemberProto", displayName, number);
        }

        public static CmmSIPCallRemoteMemberProto parseFrom(byte[] data) throws us.google.protobuf.InvalidProtocolBufferException {
            Wire.Reader r = Wire.read("CmmSIPCallRemoteMemberProto", data);
            // Both fields are strings, so only the order tells them apart.
            return new CmmSIPCallRemoteMemberProto(r.string(), r.string());
        }
    }
    /** The live transcription of a call: its id, language and whether it runs. */
    public static final class CmmLiveTranscriptionProto {
        private final String transcriptId;
        private final int language;
        private final boolean enabled;

        public CmmLiveTranscriptionProto(String transcriptId, int language, boolean enabled) {
            this.transcriptId = transcriptId;
            this.language = language;
            this.enabled = enabled;
        }

        public String getTranscriptId() {
            return transcriptId;
        }

        public int getLanguage() {
            return language;
        }

        public boolean getEnabled() {
            return enabled;
        }

        /**
         * A string, the language as an int, then the enabled flag.
         */
        public byte[] toByteArray() {
            return Wire.write("CmmLiveTranscriptionProto", transcriptId, language, enabled);
        }

        public static CmmLiveTranscriptionProto parseFrom(byte[] data) throws us.google.protobuf.InvalidProtocolBufferException {
            Wire.Reader r = Wire.read("CmmLiveTranscriptionProto", data);
            // Empty data gives an empty id, language 0 and enabled false.
            return new CmmLiveTranscriptionProto(r.string(), r.int32(), r.bool());
        }
    }
    /** A video voicemail left on a call: its id, file and length in seconds. */
    public static final class CmmCallVideomailProto {
        private final String videomailId;
        private final String fileUrl;
        private final int durationSeconds;

        public CmmCallVideomailProto(String videomailId, String fileUrl, int durationSeconds) {
            this.videomailId = videomailId;
            this.fileUrl = fileUrl;
            this.durationSeconds = durationSeconds;
        }

        public String getVideomailId() {
            return videomailId;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public int getDurationSeconds() {
            return durationSeconds;
        }

        /**
         * Two strings, then the length as an int.
         */
        public byte[] toByteArray() {
            return Wire.write("CmmCallVideomailProto", videomailId, fileUrl, durationSeconds);
        }

        public static CmmCallVideomailProto parseFrom(byte[] data) throws us.google.protobuf.InvalidProtocolBufferException {
            Wire.Reader r = Wire.read("CmmCallVideomailProto", data);
            // Reads id, file and length in the order they were written.
            return new CmmCallVideomailProto(r.string(), r.string(), r.int32());
        }
    }
    /** The two ends of a monitored call: who monitors and who is monitored. */
    public static final class CmmSIPCallMonitorEndpointsProto {
        private final String monitorEndpoint;
        private final String monitoredEndpoint;

        public CmmSIPCallMonitorEndpointsProto(String monitorEndpoint, String monitoredEndpoint) {
            this.monitorEndpoint = monitorEndpoint;
            this.monitoredEndpoint = monitoredEndpoint;
        }

        public String getMonitorEndpoint() {
            return monitorEndpoint;
        }

        public String getMonitoredEndpoint() {
            return monitoredEndpoint;
        }

        /**
         * The monitor end goes first, then the monitored end.
         */
        public byte[] toByteArray() {
            return Wire.write("CmmSIPCallMonitorEndpointsProto", monitorEndpoint, monitoredEndpoint);
        }

        public static CmmSIPCallMonitorEndpointsProto parseFrom(byte[] data) throws us.google.protobuf.InvalidProtocolBufferException {
            Wire.Reader r = Wire.read("CmmSIPCallMonitorEndpointsProto", data);
            // Both are strings, so swapping the reads would exchange the two ends without any
            // error.
            return new CmmSIPCallMonitorEndpointsProto(r.string(), r.string());
        }
    }
    /** A party on a call path: name and number. */
    public static final class CmmSIPEntity2Proto {
        private final String name;
        private final String number;

        public CmmSIPEntity2Proto(String name, String number) {
            this.name = name;
            this.number = number;
        }

        public String getName() {
            return name;
        }

        public String getNumber() {
            return number;
        }

        /**
         * Name first, then number.
         */
        public byte[] toByteArray() {
            return Wire.write("CmmSIPEntity2Proto", name, number);
        }

        public static CmmSIPEntity2Proto parseFrom(byte[] data) throws us.google.protobuf.InvalidProtocolBufferException {
            Wire.Reader r = Wire.read("CmmSIPEntity2Proto", data);
            // Empty data gives empty name and number.
            return new CmmSIPEntity2Proto(r.string(), r.string());
        }
    }
    public static final class CmmSIPCallRemoteMemberProtoList {
        private final java.util.List<CmmSIPCallRemoteMemberProto> members;

        public CmmSIPCallRemoteMemberProtoList(java.util.List<CmmSIPCallRemoteMemberProto> members) {
            // Copies the members into an unmodifiable list; null throws from the ArrayList copy.
            this.members = java.util.Collections.unmodifiableList(new java.util.ArrayList<>(members));
        }

        public java.util.List<CmmSIPCallRemoteMemberProto> getMemberListList() {
            return members;
        }

        /**
         * Count in slot 0, then each member as a nested block.
         */
        public byte[] toByteArray() {
            Object[] f = new Object[members.size() + 1];
            f[0] = members.size();
            for (int i = 0; i < members.size(); i++) {
                f[i + 1] = members.get(i).toByteArray();
            }
            return Wire.write("CmmSIPCallRemoteMemberProtoList", f);
        }

        /**
         * Each block must carry the CmmSIPCallRemoteMemberProto name, or the whole list fails.
         */
        public static CmmSIPCallRemoteMemberProtoList parseFrom(byte[] data) throws us.google.protobuf.InvalidProtocolBufferException {
            Wire.Reader r = Wire.read("CmmSIPCallRemoteMemberProtoList", data);
            java.util.List<CmmSIPCallRemoteMemberProto> list = new java.util.ArrayList<>();
            for (int n = r.int32(); n > 0; n--) {
                list.add(CmmSIPCallRemoteMemberProto.parseFrom(r.bytes()));
            }
            return new CmmSIPCallRemoteMemberProtoList(list);
        }
    }

    /** The other party of a platform call; "invited by phone" may be unset. */
    public static final class PbxPlatformCallPeerProto {
        /**
         * Null means the flag was never set, which hasIsInviteByPhone reports apart from false.
         */
        private final Boolean isInviteByPhone;

        public PbxPlatformCallPeerProto(Boolean isInviteByPhone) {
            this.isInviteByPhone = isInviteByPhone;
        }

        public boolean hasIsInviteByPhone() {
            return isInviteByPhone != null;
        }

        /**
         * An unset flag reads as false, so use hasIsInviteByPhone to tell unset from false.
         */
        public boolean getIsInviteByPhone() {
            return isInviteByPhone != null && isInviteByPhone;
        }

        public byte[] toByteArray() {
            // Packs the three states into one int: -1 for unset, 1 for true, 0 for false.
            return Wire.write("PbxPlatformCallPeerProto", isInviteByPhone == null ? -1 : (isInviteByPhone ? 1 : 0));
        }

        public static PbxPlatformCallPeerProto parseFrom(byte[] data) throws us.google.protobuf.InvalidProtocolBufferException {
            // Empty data reads the default 0, so it parses to a flag that is set and false, not
            // unset.
            int v = Wire.read("PbxPlatformCallPeerProto", data).int32();
            // A negative value maps back to unset and 1 to true; every other value, including 2,
            // reads as false.
            return new PbxPlatformCallPeerProto(v < 0 ? null : v == 1);
        }
    }

    /** Platform data of a call: the user's id and the call's other party, which may be unset. */
    public static final class PbxPlatformUserDataProto {
        private final String userId;
        private final PbxPlatformCallPeerProto callPeer;

        public PbxPlatformUserDataProto(String userId, PbxPlatformCallPeerProto callPeer) {
            this.userId = userId;
            this.callPeer = callPeer;
        }

        public String getUserId() {
            return userId;
        }

        /**
         * True when a peer was given or parsed; it is false after an empty peer block.
         */
        public boolean hasCallPeer() {
            return callPeer != null;
        }

        public PbxPlatformCallPeerProto getCallPeer() {
            return callPeer;
        }

        /**
         * A null peer goes out as an empty block; a set peer always writes at least its name, so
         * it is never empty.
         */
        public byte[] toByteArray() {
            return Wire.write("PbxPlatformUserDataProto", userId, callPeer == null ? new byte[0] : callPeer.toByteArray());
        }

        public static PbxPlatformUserDataProto parseFrom(byte[] data) throws us.google.protobuf.InvalidProtocolBufferException {
            Wire.Reader r = Wire.read("PbxPlatformUserDataProto", data);
            String userId = r.string();
            byte[] peer = r.bytes();
            // Only an empty block maps back to null, so hasCallPeer survives a round trip.
            return new PbxPlatformUserDataProto(userId, peer.length == 0 ? null : PbxPlatformCallPeerProto.parseFrom(peer));
        }
    }

    /** Where a redirected call came from and went: the last and the end party of the call path. */
    public static final class CmmSIPCallRedirectInfoProto {
        private final String lastName;
        private final String lastNumber;
        private final int lastType;
        private final String endName;
        private final String endNumber;
        private final int endType;
        private final String endExtId;
        private final String displayName;
        private final String displayNumber;

        /**
         * Private, so instances come from the Builder, which keeps the strings non-null.
         */
        private CmmSIPCallRedirectInfoProto(Builder b) {
            lastName = b.lastName;
            lastNumber = b.lastNumber;
            lastType = b.lastType;
            endName = b.endName;
            endNumber = b.endNumber;
            endType = b.endType;
            endExtId = b.endExtId;
            displayName = b.displayName;
            displayNumber = b.displayNumber;
        }

        public String getLastName() {
            return lastName;
        }

        public String getLastNumber() {
            return lastNumber;
        }

        public int getLastType() {
            return lastType;
        }

        public String getEndName() {
            return endName;
        }

        public String getEndNumber() {
            return endNumber;
        }

        public int getEndType() {
            return endType;
        }

        public String getEndExtId() {
            return endExtId;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getDisplayNumber() {
            return displayNumber;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Fields go out in builder order: last party, end party with its extension id, then the
         * display name and number.
         */
        public byte[] toByteArray() {
            return Wire.write("CmmSIPCallRedirectInfoProto", lastName, lastNumber, lastType, endName, endNumber, endType,
                    endExtId, displayName, displayNumber);
        }

        public static CmmSIPCallRedirectInfoProto parseFrom(byte[] data) throws us.google.protobuf.InvalidProtocolBufferException {
            Wire.Reader r = Wire.read("CmmSIPCallRedirectInfoProto", data);
            // Builder calls run left to right, so reads happen in write order; the kinds go
            // string, string, int, string, string, int, string, string, string.
            return newBuilder().setLastName(r.string()).setLastNumber(r.string()).setLastType(r.int32())
                    .setEndName(r.string()).setEndNumber(r.string()).setEndType(r.int32()).setEndExtId(r.string())
                    .setDisplayName(r.string()).setDisplayNumber(r.string()).build();
        }

        /**
         * Strings start as "" and types as 0, so fields missing from the builder calls get these
         * values.
         */
        public static final class Builder {
            private String lastName = "";
            private String lastNumber = "";
            private int lastType;
            private String endName = "";
            private String endNumber = "";
            private int endType;
            private String endExtId = "";
            private String displayName = "";
            private String displayNumber = "";

            /**
             * Like every string setter here, a null value is stored as "".
             */
            public Builder setLastName(String v) {
                lastName = v == null ? "" : v;
                return this;
            }

            public Builder setLastNumber(String v) {
                lastNumber = v == null ? "" : v;
                return this;
            }

            /**
             * Int setters take any value; no range is checked.
             */
            public Builder setLastType(int v) {
                lastType = v;
                return this;
            }

            public Builder setEndName(String v) {
                endName = v == null ? "" : v;
                return this;
            }

            public Builder setEndNumber(String v) {
                endNumber = v == null ? "" : v;
                return this;
            }

            public Builder setEndType(int v) {
                endType = v;
                return this;
            }

            public Builder setEndExtId(String v) {
                endExtId = v == null ? "" : v;
                return this;
            }

            public Builder setDisplayName(String v) {
                displayName = v == null ? "" : v;
                return this;
            }

            public Builder setDisplayNumber(String v) {
                displayNumber = v == null ? "" : v;
                return this;
            }

            /**
             * Builds from the current values; the builder can be reused.
             */
            public CmmSIPCallRedirectInfoProto build() {
                return new CmmSIPCallRedirectInfoProto(this);
            }
        }
    }

    /** One participant of a line conference: name and number. */
    public static final class ConferenceParticipantProto {
        private final String displayName;
        private final String number;

        public ConferenceParticipantProto(String displayName, String number) {
            this.displayName = displayName;
            this.number = number;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getNumber() {
            return number;
        }
    }

    /** The participants of a line conference. */
    public static final class ConferenceParticipantListProto {
        private final java.util.List<ConferenceParticipantProto> pList;

        public ConferenceParticipantListProto(java.util.List<ConferenceParticipantProto> pList) {
            // A null list becomes an empty one, and a given list is copied so later changes to it
            // do not reach the holder.
            this.pList = pList == null ? new java.util.ArrayList<>() : new java.util.ArrayList<>(pList);
        }

        /**
         * Returns a new mutable copy on each call, so callers may change it without affecting the
         * stored participants.
         */
        public java.util.List<ConferenceParticipantProto> getPListList() {
            return new java.util.ArrayList<>(pList);
        }

        /**
         * Counts the stored list directly, with no copy.
         */
        public int getPListCount() {
            return pList.size();
        }
    }

    /** Answer of a conference member-list query for one line call. */
    public static final class PBXQueryConferenceMemberListResultProto {
        private final String lineCallId;
        private final ConferenceParticipantListProto plist;

        /**
         * Both values are stored as given, and plist may be null.
         */
        public PBXQueryConferenceMemberListResultProto(String lineCallId, ConferenceParticipantListProto plist) {
            this.lineCallId = lineCallId;
            this.plist = plist;
        }

        public String getLineCallId() {
            return lineCallId;
        }

        public ConferenceParticipantListProto getPlist() {
            return plist;
        }
    }
}
