// Stand-in for the native team-chat messenger: sessions and their messages (received, sent, system), stars, contacts, groups and custom emojis.
package us.zoom.zmsg.ptapp.trigger;

import com.belrozo.videobox.ptapp.ZmPTApp;

public class ZoomMessenger {
    /** The id of the meeting's group chat session: the meeting's call id, "" outside a meeting. */
    public String getSeesionID() {
        return ZmPTApp.getInstance().getConfApp().getActiveCallId();
    }

    private final java.util.Map<String, Integer> resourcePermissions = new java.util.concurrent.ConcurrentHashMap<>();

    /** Records the user's permission on a whiteboard or document (negative: access revoked). */
    public void setResourcePermission(String resourceId, int permission) {
        if (resourceId != null) {
            resourcePermissions.put(resourceId, permission);
        }
    }

    /** The recorded permission; 0 (view) for a resource with no record, -1 for no id. */
    public int getResourcePermission(String resourceId) {
        if (resourceId == null || resourceId.isEmpty()) {
            return -1;
        }
        Integer permission = resourcePermissions.get(resourceId);
        return permission == null ? 0 : permission;
    }

    private volatile boolean enableSidebarNewTabStyle;
    private volatile boolean enableExternalApprove;

    /** Whether the sidebar shows its tabs in the new style (the account's setting, off until set). */
    public boolean isEnableSidebarNewTabStyle() {
        return enableSidebarNewTabStyle;
    }

    public void setEnableSidebarNewTabStyle(boolean enable) {
        enableSidebarNewTabStyle = enable;
    }

    /** Whether chats with external contacts need approval (the account's setting, off until set). */
    public boolean isEnableExternalApprove() {
        return enableExternalApprove;
    }

    public void setEnableExternalApprove(boolean enable) {
        enableExternalApprove = enable;
    }

    private final java.util.Map<String, us.zoom.zmsg.ptapp.jnibean.ZoomBuddy> buddies = new java.util.concurrent.ConcurrentHashMap<>();

    /** The contact with that JID, added on first use of a non-empty JID; null for an empty one. */
    public us.zoom.zmsg.ptapp.jnibean.ZoomBuddy getBuddyWithJID(String jid) {
        if (jid == null || jid.isEmpty()) {
            return null;
        }
        return buddies.computeIfAbsent(jid, us.zoom.zmsg.ptapp.jnibean.ZoomBuddy::new);
    }

    private final us.zoom.zmsg.ptapp.mgr.DeepLinkV2Manager deepLinkManager = new us.zoom.zmsg.ptapp.mgr.DeepLinkV2Manager();

    /** The messenger's deep-link manager. */
    public us.zoom.zmsg.ptapp.mgr.DeepLinkV2Manager getDeepLinkManager() {
        return deepLinkManager;
    }

    // Team-chat sessions and their messages, stars, pins and outdated-message checks, kept in memory;
    // changes are told to the UI listeners the holder attached.
    private final java.util.Map<String, us.zoom.zmsg.ptapp.jnibean.ZoomChatSession> sessions =
            java.util.Collections.synchronizedMap(new java.util.LinkedHashMap<>());
    private final java.util.Set<String> outdatedChecks = java.util.concurrent.ConcurrentHashMap.newKeySet();
    private final java.util.concurrent.atomic.AtomicLong clock = new java.util.concurrent.atomic.AtomicLong(1_700_000_000_000L);
    private volatile us.zoom.zmsg.ptapp.MessengerUIListenerMgr uiListeners;

    /** The listeners the messenger's callbacks go to. */
    public void attachUIListeners(us.zoom.zmsg.ptapp.MessengerUIListenerMgr listeners) {
        uiListeners = listeners;
    }

    private void notifyOnMain(java.util.function.Consumer<us.zoom.zmsg.ptapp.MessengerUIListenerMgr> call) {
        us.zoom.zmsg.ptapp.MessengerUIListenerMgr listeners = uiListeners;
        if (listeners != null) {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> call.accept(listeners));
        }
    }

    public boolean isForwardMessageEnabled() {
        return true;
    }

    public boolean isPinMessageEnabled() {
        return false;
    }

    public us.zoom.zmsg.ptapp.jnibean.ZoomChatSession getSessionById(String sessionId) {
        return sessionId == null ? null : sessions.get(sessionId);
    }

    public int getChatSessionCount() {
        return sessions.size();
    }

    public us.zoom.zmsg.ptapp.jnibean.ZoomChatSession getSessionAt(int index) {
        synchronized (sessions) {
            return index < 0 || index >= sessions.size() ? null : new java.util.ArrayList<>(sessions.values()).get(index);
        }
    }

    /** A message reaches the session (created under that name on its first message); it gets the next server time. */
    public us.zoom.zmsg.ptapp.jnibean.ZoomMessage receiveMessage(String sessionId, String sessionName, String body,
                                                                  String linkUrl) {
        us.zoom.zmsg.ptapp.jnibean.ZoomChatSession session =
                sessions.computeIfAbsent(sessionId, id -> new us.zoom.zmsg.ptapp.jnibean.ZoomChatSession(id, sessionName));
        us.zoom.zmsg.ptapp.jnibean.ZoomMessage message = new us.zoom.zmsg.ptapp.jnibean.ZoomMessage(sessionId,
                java.util.UUID.randomUUID().toString(), body, clock.addAndGet(1000), linkUrl);
        session.addMessage(message);
        notifyOnMain(l -> l.onNotify_ChatSessionUpdate(sessionId));
        return message;
    }

    /**
     * The user sends a message to the session (created on its first message): its text and the paths of its files,
     * images and videos. It gets the next server time and the listeners are told. Refused (null) without a session id
     * or with nothing to send.
     */
    public us.zoom.zmsg.ptapp.jnibean.ZoomMessage sendMessage(String sessionId, String text, java.util.List<String> files,
                                                               java.util.List<String> images, java.util.List<String> videos) {
        if (sessionId == null || sessionId.isEmpty()
                || ((text == null || text.isEmpty()) && files.isEmpty() && images.isEmpty() && videos.isEmpty())) {
            return null;
        }
        us.zoom.zmsg.ptapp.jnibean.ZoomChatSession session =
                sessions.computeIfAbsent(sessionId, id -> new us.zoom.zmsg.ptapp.jnibean.ZoomChatSession(id, null));
        us.zoom.zmsg.ptapp.jnibean.ZoomMessage message = new us.zoom.zmsg.ptapp.jnibean.ZoomMessage(sessionId,
                java.util.UUID.randomUUID().toString(), text, clock.addAndGet(1000), null);
        message.getFiles().addAll(files);
        message.getImages().addAll(images);
        message.getVideos().addAll(videos);
        session.addMessage(message);
        notifyOnMain(l -> l.onNotify_ChatSessionUpdate(sessionId));
        return message;
    }

    /** The link preview of one of a message's links arrives: a message of its own, listed in the parent's unfurlings. */
    public us.zoom.zmsg.ptapp.jnibean.ZoomMessage unfurlLink(us.zoom.zmsg.ptapp.jnibean.ZoomMessage parent, String url) {
        us.zoom.zmsg.ptapp.jnibean.ZoomMessage preview = receiveMessage(parent.getSessionId(), null, url, url);
        parent.getLinkUnfurlings().add(preview.getMessageID());
        return preview;
    }

    /** Stars or unstars the message; false when there is no such message. */
    public boolean starMessage(String sessionId, String messageId, boolean star) {
        us.zoom.zmsg.ptapp.jnibean.ZoomChatSession session = getSessionById(sessionId);
        us.zoom.zmsg.ptapp.jnibean.ZoomMessage message = session == null ? null : session.getMessageById(messageId);
        if (message == null) {
            return false;
        }
        message.setStarred(star);
        notifyOnMain(us.zoom.zmsg.ptapp.MessengerUIListenerMgr::notify_StarMessageDataUpdate);
        return true;
    }

    /** The starred messages of the session, or of every session for a null or empty id, oldest first. */
    public java.util.List<us.zoom.zmsg.ptapp.jnibean.ZoomMessage> getStarredMessages(String sessionId) {
        java.util.List<us.zoom.zmsg.ptapp.jnibean.ZoomMessage> starred = new java.util.ArrayList<>();
        java.util.List<us.zoom.zmsg.ptapp.jnibean.ZoomChatSession> all;
        synchronized (sessions) {
            all = new java.util.ArrayList<>(sessions.values());
        }
        for (us.zoom.zmsg.ptapp.jnibean.ZoomChatSession session : all) {
            if (sessionId == null || sessionId.isEmpty() || sessionId.equals(session.getSessionId())) {
                for (us.zoom.zmsg.ptapp.jnibean.ZoomMessage message : session.getMessages()) {
                    if (message.isStarred()) {
                        starred.add(message);
                    }
                }
            }
        }
        starred.sort(java.util.Comparator.comparingLong(us.zoom.zmsg.ptapp.jnibean.ZoomMessage::getServerSideTime));
        return starred;
    }

    /**
     * Asks for the starred messages at those server times of each session; the answer comes as
     * notify_StarMessagesData with the guids found, under the returned request id.
     */
    public String starMessageSyncMessages(java.util.Map<String, java.util.List<Long>> timesBySession) {
        if (timesBySession == null || timesBySession.isEmpty()) {
            return null;
        }
        String reqId = java.util.UUID.randomUUID().toString();
        com.belrozo.videobox.ptapp.IMProtos.StarredGuidList.Builder found = com.belrozo.videobox.ptapp.IMProtos.StarredGuidList.newBuilder();
        for (java.util.Map.Entry<String, java.util.List<Long>> entry : timesBySession.entrySet()) {
            us.zoom.zmsg.ptapp.jnibean.ZoomChatSession session = getSessionById(entry.getKey());
            java.util.List<String> guids = new java.util.ArrayList<>();
            for (Long time : entry.getValue()) {
                us.zoom.zmsg.ptapp.jnibean.ZoomMessage message = session == null || time == null ? null : session.getMessageByServerTime(time);
                if (message != null && message.isStarred()) {
                    guids.add(message.getMessageID());
                }
            }
            found.add(entry.getKey(), guids);
        }
        byte[] data = found.build().toByteArray();
        notifyOnMain(l -> l.notify_StarMessagesData(reqId, 0, data));
        return reqId;
    }

    public void addSessionForOutdatedMsgCheck(String sessionId, int entryPoint) {
        outdatedChecks.add(sessionId + "#" + entryPoint);
    }

    /** Ends the outdated-message check of the session for that entry point; the listeners are told when it was on. */
    public void removeSessionForOutdatedMsgCheck(String sessionId, int entryPoint) {
        if (outdatedChecks.remove(sessionId + "#" + entryPoint)) {
            notifyOnMain(l -> l.Notify_RemovedSessionForOutdatedMsgCheck(sessionId, entryPoint));
        }
    }

    /** The message pinned at the top of the session, null when none is. */
    public us.zoom.zmsg.ptapp.jnibean.ZoomMessage getTopPinMessage(String sessionId) {
        return null;
    }
    private volatile us.zoom.zmsg.ptapp.jnibean.ZoomBuddy myself;
    private final java.util.Map<String, us.zoom.zmsg.ptapp.jnibean.ZoomGroup> groups = new java.util.concurrent.ConcurrentHashMap<>();

    /** The signed-in user's own contact, null until the messenger has signed in. */
    public us.zoom.zmsg.ptapp.jnibean.ZoomBuddy getMyself() {
        return myself;
    }

    /** The messenger signs in as that JID (null signs out). */
    public void signIn(String jid) {
        myself = jid == null || jid.isEmpty() ? null : getBuddyWithJID(jid);
    }

    /** The group (chat or channel) with that id this device knows, null for an unknown one. */
    public us.zoom.zmsg.ptapp.jnibean.ZoomGroup getGroupById(String groupId) {
        return groupId == null ? null : groups.get(groupId);
    }

    /** The messenger learns of a group. */
    public void addGroup(us.zoom.zmsg.ptapp.jnibean.ZoomGroup group) {
        groups.put(group.getGroupID(), group);
    }

    /**
     * Stores a system message (its body already serialized) in the session, at the server time given, and
     * tells the listeners the session changed; returns the session id, null when the session id is empty.
     * A message with that reference id already in the session is not stored twice.
     */
    public String insertSystemMessage(String sessionId, String senderJid, String body, long localTime, boolean isCreationMsg,
                                      int messageType, String refMsgId, long serverTime, long threadTime, boolean isThreadReply) {
        if (sessionId == null || sessionId.isEmpty()) {
            return null;
        }
        us.zoom.zmsg.ptapp.jnibean.ZoomChatSession session =
                sessions.computeIfAbsent(sessionId, id -> new us.zoom.zmsg.ptapp.jnibean.ZoomChatSession(id, null));
        String messageId = refMsgId == null || refMsgId.isEmpty() ? java.util.UUID.randomUUID().toString() : refMsgId;
        if (session.getMessageById(messageId) == null) {
            session.addMessage(new us.zoom.zmsg.ptapp.jnibean.ZoomMessage(sessionId, messageId, body,
                    serverTime > 0 ? serverTime : clock.addAndGet(1000), null));
            notifyOnMain(l -> l.onNotify_ChatSessionUpdate(sessionId));
        }
        return sessionId;
    }
    /** The id of the session that lists the contact requests this user received. */
    public String getContactRequestsSessionID() {
        return "contact_requests@" + (myself == null ? "" : myself.getJid());
    }
    /** The type of the buddy group holding the user's personal contacts (contacts added by hand, outside the company). */
    public static final int BUDDY_GROUP_TYPE_PERSONAL_CONTACTS = 76;

    private final java.util.Map<Integer, us.zoom.zmsg.ptapp.jnibean.ZoomBuddyGroup> buddyGroups = new java.util.concurrent.ConcurrentHashMap<>();

    /** The buddy group of that type, null while it has no buddy. */
    public us.zoom.zmsg.ptapp.jnibean.ZoomBuddyGroup getBuddyGroupByType(int type) {
        return buddyGroups.get(type);
    }

    /** The user adds a personal contact (shown under that name). */
    public us.zoom.zmsg.ptapp.jnibean.ZoomBuddy addPersonalContact(String jid, String screenName) {
        us.zoom.zmsg.ptapp.jnibean.ZoomBuddy buddy = getBuddyWithJID(jid);
        if (buddy != null) {
            buddy.setScreenName(screenName);
            buddyGroups.computeIfAbsent(BUDDY_GROUP_TYPE_PERSONAL_CONTACTS, us.zoom.zmsg.ptapp.jnibean.ZoomBuddyGroup::new).addBuddy(buddy);
        }
        return buddy;
    }

    /** The JIDs of at most limit personal contacts whose name or JID contains key (any case), in the order added. */
    public java.util.List<String> localSearchPersonalContacts(String key, int limit) {
        java.util.List<String> jids = new java.util.ArrayList<>();
        us.zoom.zmsg.ptapp.jnibean.ZoomBuddyGroup group = buddyGroups.get(BUDDY_GROUP_TYPE_PERSONAL_CONTACTS);
        if (group == null || key == null) {
            return jids;
        }
        String needle = key.toLowerCase(java.util.Locale.ROOT);
        for (int i = 0; i < group.getBuddyCount() && jids.size() < limit; i++) {
            us.zoom.zmsg.ptapp.jnibean.ZoomBuddy buddy = group.getBuddyAt(i);
            String name = buddy.getScreenName() == null ? "" : buddy.getScreenName();
            if (name.toLowerCase(java.util.Locale.ROOT).contains(needle) || buddy.getJid().toLowerCase(java.util.Locale.ROOT).contains(needle)) {
                jids.add(buddy.getJid());
            }
        }
        return jids;
    }

    /** The AI companion entries the account offers on meeting cards, null when none were sent. */
    public com.belrozo.videobox.ptapp.ZMsgProtos.AICConfSettingResult getAIConfSettings() {
        return null;
    }

    // Custom emojis of the account by file id, kept in memory; each change goes to the custom-emoji sink the holder attached.
    private final java.util.Map<String, com.belrozo.videobox.ptapp.ZMsgProtos.ZCustomEmojiInfo> customEmojis =
            java.util.Collections.synchronizedMap(new java.util.LinkedHashMap<>());
    private volatile us.zoom.zmsg.ptapp.callback.CustomEmojiSinkCallBack customEmojiSink;
    /** The handle the engine gives its managers (custom emoji, normal messages, chat bots); never 0 while the messenger lives. */
    private final long managersHandle = 1L + (System.identityHashCode(this) & 0x7fffffffL);

    /** The sink the engine's custom-emoji events are sent to. */
    public void attachCustomEmojiSink(us.zoom.zmsg.ptapp.callback.CustomEmojiSinkCallBack sink) {
        customEmojiSink = sink;
    }

    private void notifyEmojiSink(java.util.function.Consumer<us.zoom.zmsg.ptapp.callback.CustomEmojiSinkCallBack> call) {
        us.zoom.zmsg.ptapp.callback.CustomEmojiSinkCallBack sink = customEmojiSink;
        if (sink != null) {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> call.accept(sink));
        }
    }

    /** A custom emoji uploaded from the session reaches the account: kept, then the sink hears of the upload and of the new list. */
    public com.belrozo.videobox.ptapp.ZMsgProtos.ZCustomEmojiInfo addCustomEmoji(String sessionId, String fileId) {
        com.belrozo.videobox.ptapp.ZMsgProtos.ZCustomEmojiInfo emoji = new com.belrozo.videobox.ptapp.ZMsgProtos.ZCustomEmojiInfo(fileId);
        customEmojis.put(fileId, emoji);
        byte[] data = emoji.toByteArray();
        notifyEmojiSink(sink -> {
            sink.onCustomEmojiUploaded(sessionId, 0, data);
            sink.onCustomEmojisFetched(sessionId, 0, "");
        });
        return emoji;
    }

    /** The service deletes a custom emoji: forgotten, then the sink is told; false for one the account lacks. */
    public boolean deleteCustomEmojiByService(String fileId) {
        com.belrozo.videobox.ptapp.ZMsgProtos.ZCustomEmojiInfo emoji = fileId == null ? null : customEmojis.remove(fileId);
        if (emoji == null) {
            return false;
        }
        byte[] data = emoji.toByteArray();
        notifyEmojiSink(sink -> sink.onCustomEmojiDeletedByService(data));
        return true;
    }

    /** The custom emojis of the account, in the order they were added. */
    public com.belrozo.videobox.ptapp.ZMsgProtos.ZCustomEmojiInfoList getCustomEmojis() {
        synchronized (customEmojis) {
            return new com.belrozo.videobox.ptapp.ZMsgProtos.ZCustomEmojiInfoList(new java.util.ArrayList<>(customEmojis.values()));
        }
    }

    public us.zoom.zmsg.ptapp.mgr.CustomEmojiMgr getCustomEmojiMgr() {
        return new us.zoom.zmsg.ptapp.mgr.CustomEmojiMgr(managersHandle);
    }

    public us.zoom.zmsg.ptapp.mgr.ZoomNormalMessageMgr getNormalMessageMgr() {
        return new us.zoom.zmsg.ptapp.mgr.ZoomNormalMessageMgr(managersHandle);
    }

    public us.zoom.zmsg.ptapp.jnibean.ZoomChatBotList getChatBotList() {
        return new us.zoom.zmsg.ptapp.jnibean.ZoomChatBotList(managersHandle);
    }
}
