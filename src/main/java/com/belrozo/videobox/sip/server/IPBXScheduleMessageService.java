/*
 * Wraps a native schedule-message service in a Java facade. Every public method first checks
 * nativeHandle, and when it is 0 it returns null, 0 or false without calling native code. Reads
 * come back either as plain strings and ints or as serialized protobuf bytes, which are parsed
 * into PhoneProtos messages. A null buffer and a parse failure both give null. Create, update,
 * delete, send and sync requests return a String from native code. initialize hands the event
 * sink's native handler to the native service; the sink class has matching OnRequestDoneFor
 * callbacks.
 */
package com.belrozo.videobox.sip.server;

import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.PhoneProtos;

import java.util.List;

import us.google.protobuf.InvalidProtocolBufferException;

/**
 * The only state is the native handle, set once in the constructor and never changed here, so an
 * instance built with 0 stays inert for its whole life.
 */
public class IPBXScheduleMessageService {
    /**
     * A value of 0 means there is no native service; every public method tests this before going
     * native.
     */
    private long nativeHandle = 0;

    public IPBXScheduleMessageService(long nativeHandle) {
        this.nativeHandle = nativeHandle;
    }

    /**
     * Passes both the service handle and the sink's handler to native code, initializing the sink
     * first if needed. It returns silently when the service handle is 0 or when init() returns 0,
     * so the caller gets no sign that registration was skipped.
     */
    public void initialize(IPBXScheduleMessageServiceEventSinkUI impl) {
        if (nativeHandle == 0) {
            return;
        }
        if (!impl.initialized()) {
            // init() runs only for a sink that reports itself uninitialized, so calling initialize
            // repeatedly does not re-run it.
            if (impl.init() == 0) {
                return;
            }
        }
        // Reached only with a nonzero service handle and a sink that was already initialized or
        // whose init() returned nonzero.
        initializeImpl(nativeHandle, impl.getMNativeHandler());
    }

    @Nullable
    public String getScheduleMessageSyncToken() {
        if (nativeHandle == 0) {
            return null;
        }
        // Native code may itself return null, as its @Nullable declaration allows, so null does
        // not only mean a missing handle.
        return getScheduleMessageSyncTokenImpl(nativeHandle);
    }

    @Nullable
    public PhoneProtos.PBXSmsScheduleMessageList getScheduleMessagesByPage(String scheduleMsgId, int page) {
        if (nativeHandle == 0) {
            return null;
        }
        // The page arrives as serialized PBXSmsScheduleMessageList bytes, not as Java objects.
        byte[] cmmPBXScheduleMessageListProtoBuffer = getScheduleMessagesByPageImpl(nativeHandle, scheduleMsgId, page);
        if (cmmPBXScheduleMessageListProtoBuffer == null) {
            return null;
        }
        try {
            return PhoneProtos.PBXSmsScheduleMessageList.parseFrom(cmmPBXScheduleMessageListProtoBuffer);
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    /**
     * Returns 0 when there is no handle, which looks the same as an empty store.
     */
    public int getCountOfScheduleMessages() {
        if (nativeHandle == 0) {
            return 0;
        }
        return getCountOfScheduleMessagesImpl(nativeHandle);
    }

    @Nullable
    public PhoneProtos.PBXSmsScheduleMessage getScheduleMessageProtoByIndex(int index) {
        if (nativeHandle == 0) {
            return null;
        }
        // Same decode path as the list getters, but parsed as a single PBXSmsScheduleMessage.
        byte[] cmmPBXScheduleMessageProtoBuffer = getScheduleMessageProtoByIndexImpl(nativeHandle, index);
        if (cmmPBXScheduleMessageProtoBuffer == null) {
            return null;
        }
        try {
            return PhoneProtos.PBXSmsScheduleMessage.parseFrom(cmmPBXScheduleMessageProtoBuffer);
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    @Nullable
    public PhoneProtos.PBXSmsScheduleMessageList getFirstPageScheduleMessages(int pageSize) {
        if (nativeHandle == 0) {
            return null;
        }
        byte[] cmmPBXScheduleMessageListProtoBuffer = getFirstPageScheduleMessagesImpl(nativeHandle, pageSize);
        if (cmmPBXScheduleMessageListProtoBuffer == null) {
            return null;
        }
        try {
            return PhoneProtos.PBXSmsScheduleMessageList.parseFrom(cmmPBXScheduleMessageListProtoBuffer);
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    @Nullable
    public PhoneProtos.PBXSmsScheduleMessageList getNextScheduleMessages(String scheduleMsgId, int pageSize) {
        if (nativeHandle == 0) {
            return null;
        }
        byte[] cmmPBXScheduleMessageListProtoBuffer = getNextScheduleMessagesImpl(nativeHandle, scheduleMsgId, pageSize);
        if (cmmPBXScheduleMessageListProtoBuffer == null) {
            return null;
        }
        try {
            return PhoneProtos.PBXSmsScheduleMessageList.parseFrom(cmmPBXScheduleMessageListProtoBuffer);
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    /**
     * Filters by session id as well as message id and page size; the result uses the same list
     * proto and null rules as the other page getters.
     */
    @Nullable
    public PhoneProtos.PBXSmsScheduleMessageList getScheduleMessagesIdsBySessionId(String sessionId, String scheduleMessageId, int pageSize) {
        if (nativeHandle == 0) {
            return null;
        }
        byte[] cmmPBXScheduleMessageListProtoBuffer = getScheduleMessagesIdsBySessionIdImpl(nativeHandle, sessionId, scheduleMessageId, pageSize);
        if (cmmPBXScheduleMessageListProtoBuffer == null) {
            return null;
        }
        try {
            return PhoneProtos.PBXSmsScheduleMessageList.parseFrom(cmmPBXScheduleMessageListProtoBuffer);
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    @Nullable
    public PhoneProtos.PBXSmsScheduleMessage getScheduleMessageProtoById(String id) {
        if (nativeHandle == 0) {
            return null;
        }
        byte[] cmmPBXScheduleMessageProtoBuffer = getScheduleMessageProtoByIdImpl(nativeHandle, id);
        if (cmmPBXScheduleMessageProtoBuffer == null) {
            return null;
        }
        try {
            return PhoneProtos.PBXSmsScheduleMessage.parseFrom(cmmPBXScheduleMessageProtoBuffer);
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    /**
     * All five flags and counts go to native code unchanged; nothing is range-checked on the Java
     * side.
     */
    @Nullable
    public String requestSyncScheduleMessages(boolean needClear,
                                              boolean syncNewMore,
                                              int cMinDesiredNewScheduleMsgs,
                                              boolean needSyncAllOld,
                                              int cMinDesiredOldScheduleMsgs) {
        if (nativeHandle == 0) {
            return null;
        }
        return requestSyncScheduleMessagesImpl(nativeHandle, needClear, syncNewMore,
                cMinDesiredNewScheduleMsgs, needSyncAllOld, cMinDesiredOldScheduleMsgs);
    }

    @Nullable
    public String requestSyncNewScheduleMessages(boolean needSyncAll, int cMinDesiredScheduleMsgs) {
        if (nativeHandle == 0) {
            return null;
        }
        return requestSyncNewScheduleMessagesImpl(nativeHandle, needSyncAll, cMinDesiredScheduleMsgs);
    }

    @Nullable
    public String requestSyncMoreOldScheduleMessages(int countOfMore, boolean needSyncAll, int cMinDesiredScheduleMsgs) {
        if (nativeHandle == 0) {
            return null;
        }
        return requestSyncMoreOldScheduleMessagesImpl(nativeHandle, countOfMore, needSyncAll, cMinDesiredScheduleMsgs);
    }

    /**
     * Gives false with no handle, so a loop driven by this method ends at once instead of calling
     * native code.
     */
    public boolean hasMoreOldScheduleMessagesToSync() {
        if (nativeHandle == 0) {
            return false;
        }
        return hasMoreOldScheduleMessagesToSyncImpl(nativeHandle);
    }

    @Nullable
    public String requestCreateScheduleMessage(PhoneProtos.PBXScheduleMessageInput newMessageProto) {
        if (nativeHandle == 0) {
            return null;
        }
        // Rejects a null input before toByteArray(), which would otherwise throw a
        // NullPointerException; the input crosses to native code only as protobuf bytes.
        if (newMessageProto == null) {
            return null;
        }
        return requestCreateScheduleMessageImpl(nativeHandle, newMessageProto.toByteArray());

    }

    @Nullable
    public String requestUpdateScheduleMessage(PhoneProtos.PBXScheduleMessageInput newScheduleMessageProto) {
        if (nativeHandle == 0) {
            return null;
        }
        // Same null guard and byte serialization as requestCreateScheduleMessage.
        if (newScheduleMessageProto == null) {
            return null;
        }
        return requestUpdateScheduleMessageImpl(nativeHandle, newScheduleMessageProto.toByteArray());

    }

    @Nullable
    public String requestDeleteScheduleMessages(List<String> scheduleMessageIds) {
        if (nativeHandle == 0) {
            return null;
        }
        // The id list goes to native code as a Java List with no null or empty check here, unlike
        // the proto guard in create and update.
        return requestDeleteScheduleMessagesImpl(nativeHandle, scheduleMessageIds);
    }

    @Nullable
    public String requestSendScheduleMessage(String scheduleMessageId) {
        if (nativeHandle == 0) {
            return null;
        }
        // The id is passed through as given; only the handle is checked.
        return requestSendScheduleMessageImpl(nativeHandle, scheduleMessageId);
    }

    /**
     * Each native method takes the handle as an argument instead of reading the field, so the Java
     * wrappers alone decide whether a 0 handle reaches native code.
     */
    private native void initializeImpl(long nativeHandle, long uiHandle);

    @Nullable private native String getScheduleMessageSyncTokenImpl(long nativeHandle);

    @Nullable private native byte[] getScheduleMessagesByPageImpl(long nativeHandle, String scheduleMsgId, int page);

    private native int getCountOfScheduleMessagesImpl(long nativeHandle);

    @Nullable private native byte[] getScheduleMessageProtoByIndexImpl(long nativeHandle, int index);

    @Nullable private native byte[] getFirstPageScheduleMessagesImpl(long nativeHandle, int pageSize);

    @Nullable private native byte[] getNextScheduleMessagesImpl(long nativeHandle, String scheduleMsgId, int pageSize);

    @Nullable private native byte[] getScheduleMessagesIdsBySessionIdImpl(long nativeHandle, String sessionId, String scheduleMessageId, int pageSize);

    @Nullable private native byte[] getScheduleMessageProtoByIdImpl(long nativeHandle, String id);

    /**
     * Parameter order must match requestSyncScheduleMessages exactly, because the wrapper passes
     * the arguments by position.
     */
    @Nullable private native String requestSyncScheduleMessagesImpl(
            long nativeHandle,
            boolean needClear,
            boolean syncNewMore,
            int cMinDesiredNewScheduleMsgs,
            boolean needSyncAllOld,
            int cMinDesiredOldScheduleMsgs);

    @Nullable private native String requestSyncNewScheduleMessagesImpl(long nativeHandle, boolean needSyncAll, int cMinDesiredScheduleMsgs);

    @Nullable private native String requestSyncMoreOldScheduleMessagesImpl(long nativeHandle, int countOfMore, boolean needSyncAll, int cMinDesiredScheduleMsgs);

    private native boolean hasMoreOldScheduleMessagesToSyncImpl(long nativeHandle);

    /**
     * Create and update share this signature and take the serialized PBXScheduleMessageInput
     * bytes.
     */
    @Nullable private native String requestCreateScheduleMessageImpl(long nativeHandle, byte[] newScheduleMessageProtoData);

    @Nullable private native String requestUpdateScheduleMessageImpl(long nativeHandle, byte[] newScheduleMessageProtoData);

    @Nullable private native String requestDeleteScheduleMessagesImpl(long nativeHandle, List<String> scheduleMessageIds);

    @Nullable private native String requestSendScheduleMessageImpl(long nativeHandle, String id);

}
