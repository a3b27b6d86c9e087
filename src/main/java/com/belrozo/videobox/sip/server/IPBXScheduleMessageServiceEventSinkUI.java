/*
 * Singleton that receives schedule-message events and fans each one out to the registered
 * ScheduleMessageListener objects. Each public On method is an entry point. It calls a private
 * Impl method inside a try/catch that hands any Throwable to the default uncaught-exception
 * handler, so nothing propagates back to the caller. The Impl methods log a begin line, call the
 * matching lower-camel callback on every element of getMListenerList().getAll() cast to
 * ScheduleMessageListener, then log an end line. nativeInit and nativeUninit create and release
 * the native counterpart. ScheduleMessageListenerAdapter supplies no-op defaults.
 */
package com.belrozo.videobox.sip.server;

import androidx.annotation.NonNull;

import com.belrozo.videobox.ptapp.PhoneProtos;

import java.util.List;

import us.zoom.proguard.ListenerCallback;
import us.zoom.proguard.Logger2;

/**
 * The native handler and listener list used throughout come from NativeListenerUIBase; the private
 * constructor forces all access through getInstance().
 */
public class IPBXScheduleMessageServiceEventSinkUI extends NativeListenerUIBase {

    private static final String TAG = "IPBXScheduleMessageServiceEventSinkUI";

    /**
     * Created on first getInstance() call and shared by every caller afterwards.
     */
    private static IPBXScheduleMessageServiceEventSinkUI instance = null;

    private IPBXScheduleMessageServiceEventSinkUI() {
    }

    @NonNull
    public static synchronized IPBXScheduleMessageServiceEventSinkUI getInstance() {
        if (instance == null) {
            instance = new IPBXScheduleMessageServiceEventSinkUI();
        }
        return instance;
    }

    @Override
    public long nativeInit() {
        // Returns the handle from native initialization as is;
        // IPBXScheduleMessageService.initialize treats a 0 from init() as failure.
        return nativeInitImpl();
    }

    @Override
    public void nativeUninit() {
        // Releases native state only when initialized(), then stores 0 so the released handler is
        // not kept.
        if (initialized()) {
            nativeUninitImpl(getMNativeHandler());
            setMNativeHandler(0);
        }
    }

    public void OnScheduleMessagesDeleted(List<String> messageIdList) {
        // Catching Throwable rather than Exception also routes errors to the handler. If one
        // listener throws, the remaining listeners in that dispatch are not called, because the
        // loop sits inside this try.
        try {
            OnScheduleMessagesDeletedImpl(messageIdList);
        } catch (Throwable e) {
            // With no default handler installed, the Throwable is dropped without any trace here.
            if (Thread.getDefaultUncaughtExceptionHandler() != null) {
                Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
            }
        }
    }

    public void OnScheduleMessageCreated(String newId, String extendId) {
        try {
            OnScheduleMessageCreatedImpl(newId, extendId);
        } catch (Throwable e) {
            if (Thread.getDefaultUncaughtExceptionHandler() != null) {
                Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
            }
        }
    }

    public void OnScheduleMessageUpdated(String id, String extendId) {
        try {
            OnScheduleMessageUpdatedImpl(id, extendId);
        } catch (Throwable e) {
            if (Thread.getDefaultUncaughtExceptionHandler() != null) {
                Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
            }
        }
    }

    public void OnScheduleFileTransferUploaded(byte[] fileProtoData, int result) {
        try {
            // Parsing happens inside the try, so a malformed buffer throws
            // InvalidProtocolBufferException, goes to the uncaught handler, and no listener is
            // told about the upload.
            OnScheduleFileTransferUploadedImpl(PhoneProtos.WebFileIndex.parseFrom(fileProtoData), result);
        } catch (Throwable e) {
            if (Thread.getDefaultUncaughtExceptionHandler() != null) {
                Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
            }
        }
    }

    public void OnScheduleFileTransferUploadTimeout(byte[] fileProtoData) {
        try {
            // Same parse-inside-try rule as the upload callback: bad bytes mean no listener call.
            OnScheduleFileTransferUploadTimeoutImpl(PhoneProtos.WebFileIndex.parseFrom(fileProtoData));
        } catch (Throwable e) {
            if (Thread.getDefaultUncaughtExceptionHandler() != null) {
                Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
            }
        }
    }

    public void OnRequestDoneForSendScheduleMessage(int result, String messageId, String requestId, String extendId) {
        try {
            // Arguments are forwarded positionally to the Impl method, whose parameter names
            // differ, so order here decides what each listener receives.
            OnRequestDoneForSendScheduleMessageImpl(result, messageId, requestId, extendId);
        } catch (Throwable e) {
            if (Thread.getDefaultUncaughtExceptionHandler() != null) {
                Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
            }
        }
    }

    public void OnRequestDoneForCreateScheduleMessage(int result, String messageId, String requestId, String extendId) {
        try {
            OnRequestDoneForCreateScheduleMessageImpl(result, messageId, requestId, extendId);
        } catch (Throwable e) {
            if (Thread.getDefaultUncaughtExceptionHandler() != null) {
                Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
            }
        }
    }

    public void OnRequestDoneForUpdateScheduleMessage(int result, String messageId, String requestId, String extendId) {
        try {
            OnRequestDoneForUpdateScheduleMessageImpl(result, messageId, requestId, extendId);
        } catch (Throwable e) {
            if (Thread.getDefaultUncaughtExceptionHandler() != null) {
                Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
            }
        }
    }

    public void OnRequestDoneForDeleteScheduleMessages(int result, String requestId, List<String> messagesRemoved) {
        try {
            OnRequestDoneForDeleteScheduleMessagesImpl(result, requestId, messagesRemoved);
        } catch (Throwable e) {
            if (Thread.getDefaultUncaughtExceptionHandler() != null) {
                Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
            }
        }
    }

    /**
     * Carries three separate id lists for created, updated and removed messages, forwarded in that
     * order.
     */
    public void OnRequestDoneForISyncScheduleMessages(int result, String requestId,
                                                      List<String> messagesCreated,
                                                      List<String> messagesUpdated,
                                                      List<String> messagesRemoved) {
        try {
            OnRequestDoneForISyncScheduleMessagesImpl(result, requestId, messagesCreated, messagesUpdated, messagesRemoved);
        } catch (Throwable e) {
            if (Thread.getDefaultUncaughtExceptionHandler() != null) {
                Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
            }
        }
    }

    public void OnRequestDoneForSyncOldScheduleMessages(int result, String requestId, List<String> messagesCreated) {
        try {
            OnRequestDoneForSyncOldScheduleMessagesImpl(result, requestId, messagesCreated);
        } catch (Throwable e) {
            if (Thread.getDefaultUncaughtExceptionHandler() != null) {
                Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
            }
        }
    }

    /**
     * Full sync reports only a result code and one id string, with no id lists.
     */
    public void OnRequestDoneForFullSyncScheduleMessages(int result, String messageId) {
        try {
            OnRequestDoneForFullSyncScheduleMessagesImpl(result, messageId);
        } catch (Throwable e) {
            if (Thread.getDefaultUncaughtExceptionHandler() != null) {
                Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
            }
        }
    }


    /**
     * Calls the listeners in the order getAll() returns them. Every element is cast to
     * ScheduleMessageListener, so an element of any other type throws ClassCastException. That
     * stops the loop and is forwarded by the public wrapper.
     */
    private void OnRequestDoneForCreateScheduleMessageImpl(int result, String requestId, String messageId, String extendId) {
        Logger2.e(TAG, "OnRequestDoneForCreateScheduleMessageImpl begin %d, %s", result, requestId);
        ListenerCallback[] listeners = getMListenerList().getAll();
        // A null array from getAll() means nothing is dispatched, but both log lines are still
        // written.
        if (listeners != null) {
            for (ListenerCallback listener: listeners) {
                ((ScheduleMessageListener)listener).onRequestDoneForCreateScheduleMessage(result, requestId, messageId, extendId);
            }
        }
        Logger2.e(TAG, "OnRequestDoneForCreateScheduleMessageImpl end");
    }

    private void OnRequestDoneForDeleteScheduleMessagesImpl(int result, String requestId, List<String> messagesRemoved) {
        // Logs the result code and request id, then gives every listener the same messagesRemoved
        // list object.
        Logger2.e(TAG, "OnRequestDoneForDeleteScheduleMessagesImpl begin %d, %s", result, requestId);
        ListenerCallback[] listeners = getMListenerList().getAll();
        if (listeners != null) {
            for (ListenerCallback listener: listeners) {
                ((ScheduleMessageListener)listener).onRequestDoneForDeleteScheduleMessages(result, requestId, messagesRemoved);
            }
        }
        Logger2.e(TAG, "OnRequestDoneForDeleteScheduleMessagesImpl end");
    }

    private void OnRequestDoneForFullSyncScheduleMessagesImpl(int result, String requestId) {
        // The second argument is logged and forwarded under the name requestId, although the
        // public entry point calls it messageId.
        Logger2.e(TAG, "OnRequestDoneForFullSyncScheduleMessagesImpl begin %d, %s", result, requestId);
        ListenerCallback[] listeners = getMListenerList().getAll();
        if (listeners != null) {
            for (ListenerCallback listener: listeners) {
                ((ScheduleMessageListener)listener).onRequestDoneForFullSyncScheduleMessages(result, requestId);
            }
        }
        Logger2.e(TAG, "OnRequestDoneForFullSyncScheduleMessagesImpl end");
    }

    private void OnRequestDoneForISyncScheduleMessagesImpl(int result, String requestId, List<String> messagesCreated, List<String> messagesUpdated, List<String> messagesRemoved) {
        // All three lists pass through untouched; listeners share the same list objects, so a
        // change one listener makes is visible to the ones after it.
        Logger2.e(TAG, "OnRequestDoneForISyncScheduleMessagesImpl begin %d, %s", result, requestId);
        ListenerCallback[] listeners = getMListenerList().getAll();
        if (listeners != null) {
            for (ListenerCallback listener: listeners) {
                ((ScheduleMessageListener)listener).onRequestDoneForISyncScheduleMessages(result, requestId, messagesCreated, messagesUpdated, messagesRemoved);
            }
        }
        Logger2.e(TAG, "OnRequestDoneForISyncScheduleMessagesImpl end");
    }

    private void OnRequestDoneForSendScheduleMessageImpl(int result, String requestId, String messageId, String extendId) {
        // Unlike the other request-done dispatchers, this begin line logs messageId rather than
        // requestId.
        Logger2.e(TAG, "OnRequestDoneForSendScheduleMessageImpl begin %d, %s", result, messageId);
        ListenerCallback[] listeners = getMListenerList().getAll();
        if (listeners != null) {
            for (ListenerCallback listener: listeners) {
                ((ScheduleMessageListener)listener).onRequestDoneForSendScheduleMessage(result, requestId, messageId, extendId);
            }
        }
        Logger2.e(TAG, "OnRequestDoneForSendScheduleMessageImpl end");
    }

    private void OnRequestDoneForSyncOldScheduleMessagesImpl(int result, String requestId, List<String> messagesCreated) {
        // Forwards only the created-id list; old-message sync reports no updates or removals.
        Logger2.e(TAG, "OnRequestDoneForSyncOldScheduleMessagesImpl begin %d, %s", result, requestId);
        ListenerCallback[] listeners = getMListenerList().getAll();
        if (listeners != null) {
            for (ListenerCallback listener: listeners) {
                ((ScheduleMessageListener)listener).onRequestDoneForSyncOldScheduleMessages(result, requestId, messagesCreated);
            }
        }
        Logger2.e(TAG, "OnRequestDoneForSyncOldScheduleMessagesImpl end");
    }

    private void OnRequestDoneForUpdateScheduleMessageImpl(int result, String requestId, String messageId, String extendId) {
        // Logs the result, request id and message id together before dispatch.
        Logger2.e(TAG, "OnRequestDoneForUpdateScheduleMessageImpl begin %d, %s, RequestUpdateScheduleMessage id:%s", result, requestId, messageId);
        ListenerCallback[] listeners = getMListenerList().getAll();
        if (listeners != null) {
            for (ListenerCallback listener: listeners) {
                ((ScheduleMessageListener)listener).onRequestDoneForUpdateScheduleMessage(result, requestId, messageId, extendId);
            }
        }
        Logger2.e(TAG, "OnRequestDoneForUpdateScheduleMessageImpl end");
    }

    private void OnScheduleFileTransferUploadTimeoutImpl(@NonNull PhoneProtos.WebFileIndex fileProto) {
        Logger2.e(TAG, "OnScheduleFileTransferUploadTimeoutImpl begin");
        ListenerCallback[] listeners = getMListenerList().getAll();
        if (listeners != null) {
            for (ListenerCallback listener: listeners) {
                ((ScheduleMessageListener)listener).onScheduleFileTransferUploadTimeout(fileProto);
            }
        }
        Logger2.e(TAG, "OnScheduleFileTransferUploadTimeoutImpl end");
    }

    private void OnScheduleFileTransferUploadedImpl(@NonNull PhoneProtos.WebFileIndex fileProto, int result) {
        Logger2.e(TAG, "OnScheduleFileTransferUploadedImpl begin");
        // The same parsed WebFileIndex instance and result code go to every listener.
        ListenerCallback[] listeners = getMListenerList().getAll();
        if (listeners != null) {
            for (ListenerCallback listener: listeners) {
                ((ScheduleMessageListener)listener).onScheduleFileTransferUploaded(fileProto, result);
            }
        }
        Logger2.e(TAG, "OnScheduleFileTransferUploadedImpl end");
    }


    private void OnScheduleMessageCreatedImpl(String newId, String extendId) {
        // Only newId is logged; extendId is forwarded without being logged.
        Logger2.e(TAG, "OnScheduleMessageCreatedImpl begin %s", newId);
        ListenerCallback[] listeners = getMListenerList().getAll();
        if (listeners != null) {
            for (ListenerCallback listener: listeners) {
                ((ScheduleMessageListener)listener).onScheduleMessageCreated(newId, extendId);
            }
        }
        Logger2.e(TAG, "OnScheduleMessageCreatedImpl end");
    }

    private void OnScheduleMessageUpdatedImpl(String id, String extendId) {
        Logger2.e(TAG, "OnScheduleMessageUpdatedImpl begin  %s", id);
        // Dispatches the updated id and extendId unchanged to each listener.
        ListenerCallback[] listeners = getMListenerList().getAll();
        if (listeners != null) {
            for (ListenerCallback listener: listeners) {
                ((ScheduleMessageListener)listener).onScheduleMessageUpdated(id, extendId);
            }
        }
        Logger2.e(TAG, "OnScheduleMessageUpdatedImpl end");
    }

    private void OnScheduleMessagesDeletedImpl(List<String> messageIdList) {
        Logger2.e(TAG, "OnScheduleMessagesDeletedImpl begin ");
        // The deleted-id list is logged only by phase, not by content, and is shared by all
        // listeners.
        ListenerCallback[] listeners = getMListenerList().getAll();
        if (listeners != null) {
            for (ListenerCallback listener: listeners) {
                ((ScheduleMessageListener)listener).onScheduleMessagesDeleted(messageIdList);
            }
        }
        Logger2.e(TAG, "OnScheduleMessagesDeletedImpl end");
    }

    /**
     * nativeInitImpl supplies the handle returned by nativeInit; nativeUninitImpl takes the stored
     * handler that nativeUninit then clears.
     */
    private native long nativeInitImpl();
    private native void nativeUninitImpl(long nativeHandle);

    /**
     * Extends ListenerCallback so instances can sit in the base class's listener list. Each method
     * is called by one Impl dispatcher of the same name in upper camel case.
     */
    public interface ScheduleMessageListener extends ListenerCallback {
        void onScheduleMessageCreated(String newId, String extendId);
        void onScheduleMessageUpdated(String id, String extendId);
        void onScheduleMessagesDeleted(List<String> messageIdList);
        /**
         * The file callbacks receive an already parsed WebFileIndex, never raw bytes.
         */
        void onScheduleFileTransferUploadTimeout(@NonNull PhoneProtos.WebFileIndex webFileIndex);
        void onScheduleFileTransferUploaded(@NonNull PhoneProtos.WebFileIndex webFileIndex, int result);
        void onRequestDoneForSendScheduleMessage(int requestResult, String requestId, String outRequestId, String messageId);
        void onRequestDoneForUpdateScheduleMessage(int requestResult, String requestId, String outRequestId, String messageId);
        void onRequestDoneForCreateScheduleMessage(int requestResult, String requestId, String outRequestId, String messageId);
        void onRequestDoneForDeleteScheduleMessages(int requestResult, String requestId, List<String> messageIdList);
        /**
         * The three lists arrive in created, updated, removed order, matching the sync dispatcher.
         */
        void onRequestDoneForISyncScheduleMessages(int requestResult, String requestId, List<String> addedMessageIdList,
               List<String> updateMessageIdList, List<String> deleteMessageIdList);
        void onRequestDoneForSyncOldScheduleMessages(int requestResult, String requestId, List<String> messageIdList);
        void onRequestDoneForFullSyncScheduleMessages(int requestResult, String requestId);
    }

    /**
     * Gives empty bodies for all twelve callbacks, so a subclass overrides only the events it
     * needs and still passes the cast in the dispatchers.
     */
    public static class ScheduleMessageListenerAdapter implements ScheduleMessageListener {

        @Override
        public void onScheduleMessageCreated(String newId, String extendId) {
        }

        @Override
        public void onScheduleMessageUpdated(String id, String extendId) {
        }

        @Override
        public void onScheduleMessagesDeleted(List<String> messageIdList) {
        }

        @Override
        public void onScheduleFileTransferUploadTimeout(@NonNull PhoneProtos.WebFileIndex webFileIndex) {
        }

        @Override
        public void onScheduleFileTransferUploaded(@NonNull PhoneProtos.WebFileIndex webFileIndex, int result) {
        }

        @Override
        public void onRequestDoneForSendScheduleMessage(int result, String requestId, String messageId, String extendId) {
        }

        @Override
        public void onRequestDoneForUpdateScheduleMessage(int result, String requestId, String messageId, String extendId) {
        }

        @Override
        public void onRequestDoneForCreateScheduleMessage(int result, String requestId, String messageId, String extendId) {
        }

        @Override
        public void onRequestDoneForDeleteScheduleMessages(int result, String requestId, List<String> messageIdList) {
        }

        /**
         * Empty default for the incremental sync result; a subclass that needs created, updated or
         * removed ids must override it.
         */
        @Override
        public void onRequestDoneForISyncScheduleMessages(int requestResult, String requestId, List<String> addedMessageIdList,
                      List<String> updateMessageIdList, List<String> deleteMessageIdList) {

        }

        @Override
        public void onRequestDoneForSyncOldScheduleMessages(int requestResult, String requestId, List<String> messageIdList) {

        }

        /**
         * Empty default; full-sync completion is ignored unless a subclass overrides this.
         */
        @Override
        public void onRequestDoneForFullSyncScheduleMessages(int requestResult, String requestId) {

        }

    }
}
