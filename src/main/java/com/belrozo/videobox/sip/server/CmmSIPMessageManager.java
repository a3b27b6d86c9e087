package com.belrozo.videobox.sip.server;

import android.os.Handler;
import android.os.Looper;

import com.belrozo.videobox.ptapp.PhoneProtos;
import com.belrozo.videobox.view.sip.sms.SmsScheduleMessageItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The phone engine's SMS message manager, for scheduled messages: keeps them in memory, serves them in pages
 * (latest send time first) and answers each request through IPBXScheduleMessageServiceEventSinkUI on the main
 * thread, after the request id has been returned. Results carry (result, request id, message id, session id) in
 * that order.
 */
public final class CmmSIPMessageManager {
    private static final CmmSIPMessageManager instance = new CmmSIPMessageManager();

    private final Map<String, PhoneProtos.PBXSmsScheduleMessage> scheduled = new LinkedHashMap<>();
    private final Map<String, MessageSession> sessions = new LinkedHashMap<>();
    /** Messages the engine has and the local cache has not synced yet. */
    private final Map<String, PhoneProtos.PBXSmsScheduleMessage> unsynced = new LinkedHashMap<>();
    private String lastScheduleSyncTime;

    private CmmSIPMessageManager() {
    }

    public static CmmSIPMessageManager getInstance() {
        return instance;
    }

    /** A conversation the engine knows. */
    public static final class MessageSession {
        private final String id;

        MessageSession(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }

    private static IPBXScheduleMessageServiceEventSinkUI sink() {
        return IPBXScheduleMessageServiceEventSinkUI.getInstance();
    }

    /** Answers on the current main looper. */
    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    private static String newRequestId() {
        return UUID.randomUUID().toString();
    }

    public void addScheduleMessageListener(IPBXScheduleMessageServiceEventSinkUI.ScheduleMessageListener listener) {
        sink().addListener(listener);
    }

    public void removeScheduleMessageListener(IPBXScheduleMessageServiceEventSinkUI.ScheduleMessageListener listener) {
        sink().removeListener(listener);
    }

    /** The manager answers the schedule-message service's queries itself. */
    public CmmSIPMessageManager getScheduleMessageService() {
        return this;
    }

    public synchronized MessageSession getSessionById(String sessionId) {
        return sessionId == null ? null : sessions.get(sessionId);
    }

    /** Engine side: a scheduled message arrives from the server; it is local only after a sync. */
    public synchronized void onServerScheduleMessage(PhoneProtos.PBXSmsScheduleMessage message) {
        unsynced.put(message.getScheduleId(), message);
    }

    /** Schedules a message; it is stored at once and the create result follows. */
    public String createScheduleMessage(PhoneProtos.PBXSmsScheduleMessage message) {
        if (message == null || message.getScheduleId() == null || message.getScheduleId().isEmpty()) {
            return null;
        }
        String requestId = newRequestId();
        synchronized (this) {
            store(message);
        }
        // The requester learns of its own message from the request result (its extend id is the session id);
        // messages scheduled elsewhere come in through onServerScheduleMessage and a sync.
        post(() -> sink().OnRequestDoneForCreateScheduleMessage(0, requestId, message.getScheduleId(),
                message.getSessionId()));
        return requestId;
    }

    public synchronized int getScheduleMessageCount() {
        return scheduled.size();
    }

    /** Sync token of the last sync; null before the first one. */
    public synchronized String getLastScheduleSyncTime() {
        return lastScheduleSyncTime;
    }

    public synchronized boolean hasMoreScheduleMessages() {
        return lastScheduleSyncTime == null || !unsynced.isEmpty();
    }

    public synchronized PhoneProtos.PBXSmsScheduleMessage getScheduleMessageById(String id) {
        return id == null ? null : scheduled.get(id);
    }

    public PhoneProtos.PBXSmsScheduleMessage getScheduleMessageProtoById(String id) {
        return getScheduleMessageById(id);
    }

    /**
     * Up to pageSize messages after afterId in send-time order (latest first); an empty afterId starts at the top,
     * a negative pageSize takes all the rest (the conversation banner asks with -1).
     */
    public PhoneProtos.PBXSmsScheduleMessageList getScheduleMessages(String afterId, int pageSize) {
        return page(null, afterId, pageSize);
    }

    /** As getScheduleMessages, for one session; an empty session id means all sessions. */
    public PhoneProtos.PBXSmsScheduleMessageList getScheduleMessagesBySession(String sessionId, String afterId, int pageSize) {
        return page(sessionId == null || sessionId.isEmpty() ? null : sessionId, afterId, pageSize);
    }

    private synchronized PhoneProtos.PBXSmsScheduleMessageList page(String sessionId, String afterId, int pageSize) {
        List<PhoneProtos.PBXSmsScheduleMessage> all = new ArrayList<>();
        for (PhoneProtos.PBXSmsScheduleMessage m : scheduled.values()) {
            if (sessionId == null || sessionId.equals(m.getSessionId())) {
                all.add(m);
            }
        }
        Collections.sort(all, (a, b) -> Long.compare(b.getScheduleTime(), a.getScheduleTime()));
        int start = 0;
        if (afterId != null && !afterId.isEmpty()) {
            for (int i = 0; i < all.size(); i++) {
                if (afterId.equals(all.get(i).getScheduleId())) {
                    start = i + 1;
                    break;
                }
            }
        }
        int end = pageSize < 0 ? all.size() : Math.min(all.size(), start + pageSize);
        return new PhoneProtos.PBXSmsScheduleMessageList(all.subList(start, end));
    }

    /** Syncs every message from scratch; the full-sync result follows. */
    public String requestScheduleMessages(boolean scheduleAfterEnabled, int afterTime) {
        String requestId = newRequestId();
        synchronized (this) {
            takeUnsynced(Integer.MAX_VALUE);
            lastScheduleSyncTime = String.valueOf(System.currentTimeMillis());
        }
        post(() -> sink().OnRequestDoneForFullSyncScheduleMessages(0, requestId));
        return requestId;
    }

    /** Syncs what is new since the last sync; the incremental-sync result lists the new ids. */
    public String requestSyncNewScheduleMessages(boolean scheduleAfterEnabled, int afterTime) {
        String requestId = newRequestId();
        List<String> created;
        synchronized (this) {
            created = takeUnsynced(Integer.MAX_VALUE);
            lastScheduleSyncTime = String.valueOf(System.currentTimeMillis());
        }
        post(() -> sink().OnRequestDoneForISyncScheduleMessages(0, requestId, created,
                Collections.emptyList(), Collections.emptyList()));
        return requestId;
    }

    /** Syncs up to count more messages; the old-sync result lists their ids. */
    public String requestMoreScheduleMessages(int count, boolean scheduleAfterEnabled, int afterTime) {
        String requestId = newRequestId();
        List<String> created;
        synchronized (this) {
            created = takeUnsynced(count);
            if (lastScheduleSyncTime == null) {
                lastScheduleSyncTime = String.valueOf(System.currentTimeMillis());
            }
        }
        post(() -> sink().OnRequestDoneForSyncOldScheduleMessages(0, requestId, created));
        return requestId;
    }

    private void store(PhoneProtos.PBXSmsScheduleMessage message) {
        scheduled.put(message.getScheduleId(), message);
        if (message.getSessionId() != null && !sessions.containsKey(message.getSessionId())) {
            sessions.put(message.getSessionId(), new MessageSession(message.getSessionId()));
        }
    }

    private List<String> takeUnsynced(int count) {
        List<String> ids = new ArrayList<>();
        for (java.util.Iterator<PhoneProtos.PBXSmsScheduleMessage> it = unsynced.values().iterator(); it.hasNext() && ids.size() < count; ) {
            PhoneProtos.PBXSmsScheduleMessage m = it.next();
            it.remove();
            store(m);
            ids.add(m.getScheduleId());
        }
        return ids;
    }

    /** Applies an edit (text, send time) to a stored message; null when there is nothing to update. */
    public String updateScheduleMessage(SmsScheduleMessageItem.ScheduleMessageInfo info) {
        if (info == null || info.getScheduleId() == null) {
            return null;
        }
        PhoneProtos.PBXSmsScheduleMessage updated;
        synchronized (this) {
            PhoneProtos.PBXSmsScheduleMessage old = scheduled.get(info.getScheduleId());
            if (old == null) {
                return null;
            }
            updated = old.withSchedule(info.getText(), info.getScheduleTime(), info.getTimeZone());
            scheduled.put(updated.getScheduleId(), updated);
        }
        String requestId = newRequestId();
        post(() -> sink().OnRequestDoneForUpdateScheduleMessage(0, requestId, updated.getScheduleId(),
                updated.getSessionId()));
        return requestId;
    }

    /** Deletes the messages; the result lists the ids that were removed. Null for an empty list. */
    public String deleteScheduleMessages(List<String> ids) {
        if (ids == null || ids.isEmpty()) {
            return null;
        }
        List<String> removed = new ArrayList<>();
        synchronized (this) {
            for (String id : ids) {
                if (scheduled.remove(id) != null) {
                    removed.add(id);
                }
            }
        }
        String requestId = newRequestId();
        int result = removed.isEmpty() ? 1 : 0;
        post(() -> sink().OnRequestDoneForDeleteScheduleMessages(result, requestId, removed));
        return requestId;
    }

    /** Sends a scheduled message now: it leaves the schedule, and the send result and deleted event follow. */
    public String sendScheduleMessageNow(String scheduleId) {
        PhoneProtos.PBXSmsScheduleMessage sent;
        synchronized (this) {
            sent = scheduleId == null ? null : scheduled.remove(scheduleId);
        }
        if (sent == null) {
            return null;
        }
        String requestId = newRequestId();
        post(() -> {
            sink().OnRequestDoneForSendScheduleMessage(0, requestId, scheduleId, sent.getSessionId());
            sink().OnScheduleMessagesDeleted(Collections.singletonList(scheduleId));
        });
        return requestId;
    }
}
