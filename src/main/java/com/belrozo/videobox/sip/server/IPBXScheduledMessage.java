/*
 * Wraps a native scheduled-message handle, held as a long, and exposes its fields as Java values.
 * Each public getter first checks the handle against zero and returns a default (null, 0 or an
 * empty string) without calling native code; otherwise it passes the handle to a matching private
 * native method. Byte-array results are decoded as PhoneProtos protocol buffer messages, and
 * decode failures become null rather than exceptions. File lookups wrap the native file handles
 * they get back in IPBXFile objects, and a zero handle from native code means no match. Only the
 * constructor assigns the handle, and no other state is kept.
 */
package com.belrozo.videobox.sip.server;

import com.belrozo.videobox.ptapp.PhoneProtos;

import java.util.ArrayList;
import java.util.List;

import us.google.protobuf.InvalidProtocolBufferException;

public class IPBXScheduledMessage {

    /**
     * Native handle for the message. Zero means there is no backing object, and every public
     * getter checks for it before making a native call.
     */
    private long nativePtr;

    public IPBXScheduledMessage(long nativePtr) {
        this.nativePtr = nativePtr;
    }

    /**
     * Builds one IPBXFile per handle in the list from getAllFilesImpl, keeping its order: a native
     * list of two handles gives a list of two wrappers. A zero handle and a null native list both
     * give null, but an empty native list gives an empty list, so callers must handle both
     * results.
     */
    public List<IPBXFile> getAllFiles() {
        if (this.nativePtr == 0) {
            return null;
        }
        List<Long> allFilesNatives = this.getAllFilesImpl(nativePtr);
        if (allFilesNatives == null) {
            return null;
        }
        List<IPBXFile> allFiles = new ArrayList<>();
        for (long fileNative : allFilesNatives) {
            allFiles.add(new IPBXFile(fileNative));
        }
        return allFiles;
    }

    public IPBXFile getFileById(String fileId) {
        if (this.nativePtr == 0) {
            return null;
        }
        // A zero result means no file has this id. It is mapped to null so that no IPBXFile ever
        // wraps a zero handle.
        long fileByIdNative = this.getFileByIdImpl(this.nativePtr, fileId);
        if (fileByIdNative == 0) {
            return null;
        }
        return new IPBXFile(fileByIdNative);
    }

    public long getCreateTime() {
        if (this.nativePtr == 0) {
            return 0;
        }
        return getCreateTimeImpl(this.nativePtr);
    }

    public int getDirection() {
        if (this.nativePtr == 0) {
            return 0;
        }
        return getDirectionImpl(this.nativePtr);
    }

    /**
     * Decodes the bytes from getForwardImpl as a PBXExtension. Null bytes, empty bytes and
     * malformed bytes all give null, so a null result does not say which of these happened.
     */
    public PhoneProtos.PBXExtension getExtension() {
        if (this.nativePtr == 0) {
            return null;
        }
        byte[] forwards = this.getForwardImpl(this.nativePtr);
        if (forwards == null || forwards.length == 0) {
            return null;
        }
        PhoneProtos.PBXExtension forward;
        try {
            forward = PhoneProtos.PBXExtension.parseFrom(forwards);
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
        return forward;
    }

    /**
     * Follows the same decode pattern as getExtension, but reads getFromContactImpl and returns a
     * single PBXMessageContact.
     */
    public PhoneProtos.PBXMessageContact getFromContact() {
        if (this.nativePtr == 0) {
            return null;
        }
        byte[] fromContacts = this.getFromContactImpl(this.nativePtr);
        if (fromContacts == null || fromContacts.length == 0) {
            return null;
        }
        PhoneProtos.PBXMessageContact from;
        try {
            from = PhoneProtos.PBXMessageContact.parseFrom(fromContacts);
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
        return from;
    }

    public int getReadStatus() {
        if (this.nativePtr == 0) {
            return 0;
        }
        return getReadStatusImpl(this.nativePtr);
    }

    public int getSendErrorCode() {
        if (this.nativePtr == 0) {
            return 0;
        }
        return getSendErrorCodeImpl(this.nativePtr);
    }

    public String getScheduleID() {
        if (this.nativePtr == 0) {
            return null;
        }
        return getScheduleIDImpl(this.nativePtr);
    }

    public int getSendStatus() {
        if (this.nativePtr == 0) {
            return 0;
        }
        return getSendStatusImpl(this.nativePtr);
    }

    /**
     * Unlike the other String getters, this getter and getScheduleTimeZone return an empty string
     * rather than null for a zero handle.
     */
    public String getScheduleTimeString() {
        if (this.nativePtr == 0) {
            return "";
        }
        return getScheduleTimeStringImpl(this.nativePtr);
    }

    public String getScheduleTimeZone() {
        if (this.nativePtr == 0) {
            return "";
        }
        return getScheduleTimeZoneImpl(this.nativePtr);
    }

    public String getSessionID() {
        if (this.nativePtr == 0) {
            return null;
        }
        return getSessionIDImpl(this.nativePtr);
    }

    public String getText() {
        if (this.nativePtr == 0) {
            return null;
        }
        return getTextImpl(this.nativePtr);
    }

    /**
     * Decodes a PBXMessageContactList and returns its contacts. A list that decodes but holds no
     * contacts also gives null, not an empty list, so null covers a zero handle, missing bytes,
     * bad bytes and no recipients alike.
     */
    public List<PhoneProtos.PBXMessageContact> getToContacts() {
        if (this.nativePtr == 0) {
            return null;
        }
        byte[] tos = this.getToContactsImpl(this.nativePtr);
        if (tos == null || tos.length == 0) {
            return null;
        }
        PhoneProtos.PBXMessageContactList tolist;
        try {
            tolist = PhoneProtos.PBXMessageContactList.parseFrom(tos);
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
        if (tolist.getContactsCount() <= 0) {
            return null;
        }
        return tolist.getContactsList();
    }

    public long getUpdatedTime() {
        if (this.nativePtr == 0) {
            return 0;
        }
        return getUpdatedTimeImpl(this.nativePtr);
    }

    /**
     * Follows the same lookup as getFileById, keyed by the web file id instead. A zero native
     * result becomes null.
     */
    public IPBXFile getFileByWebFileId(String webFileId) {
        if (this.nativePtr == 0) {
            return null;
        }
        long fileNativePtr = getFileByWebFileIdImpl(this.nativePtr, webFileId);
        if (fileNativePtr == 0) {
            return null;
        }
        return new IPBXFile(fileNativePtr);
    }

    /**
     * Each native method receives the handle as an explicit argument rather than reading the
     * field, and the public getters only call them once the handle is known to be non-zero.
     */
    private native List<Long> getAllFilesImpl(long sessionPtr);

    private native long getCreateTimeImpl(long sessionPtr);

    private native int getDirectionImpl(long sessionPtr);

    private native byte[] getForwardImpl(long sessionPtr);

    private native byte[] getFromContactImpl(long sessionPtr);

    private native long getFileByIdImpl(long sessionPtr, String fileId);

    private native int getReadStatusImpl(long sessionPtr);

    private native int getSendErrorCodeImpl(long sessionPtr);

    private native String getScheduleIDImpl(long sessionPtr);

    private native int getSendStatusImpl(long sessionPtr);

    private native String getScheduleTimeStringImpl(long sessionPtr);

    private native String getScheduleTimeZoneImpl(long sessionPtr);

    private native String getSessionIDImpl(long sessionPtr);

    private native String getTextImpl(long sessionPtr);

    private native byte[] getToContactsImpl(long sessionPtr);

    private native long getUpdatedTimeImpl(long sessionPtr);

    private native long getFileByWebFileIdImpl(long sessionPtr, String webFileId);

    private native byte[] getOwnerContactImpl(long sessionPtr);

    private native String getLocalSIDImpl(long sessionPtr);

    private native String getPreviousIDImpl(long sessionPtr);

    private native boolean isAutoResponseImpl(long sessionPtr);

    private native boolean isMsgNeedUpgradeImpl(long sessionPtr);

    private native boolean isMsgCanCompleteHanldeImpl(long sessionPtr);
}
