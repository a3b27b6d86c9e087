package us.zoom.zimmsg.module;

import us.zoom.proguard.MessageItemData;
import us.zoom.zmsg.ptapp.MessengerUIListenerMgr;
import us.zoom.zmsg.ptapp.callback.CustomEmojiSinkCallBack;
import us.zoom.zmsg.ptapp.callback.ZoomChatDeepLinkUI;
import us.zoom.zmsg.ptapp.callback.ZoomMessengerE2EUI;
import us.zoom.zmsg.ptapp.callback.ZoomMessengerExternalBuddyGroupUI;
import us.zoom.zmsg.ptapp.callback.ZoomMessengerGroupUI;
import us.zoom.zmsg.ptapp.callback.ZoomNormalMessageSinkUI;
import us.zoom.zmsg.ptapp.callback.ZoomPresenceUICallback;
import us.zoom.zmsg.ptapp.jnibean.ZoomChatBotList;
import us.zoom.zmsg.ptapp.mgr.CustomEmojiMgr;
import us.zoom.zmsg.ptapp.mgr.MMFileContentMgr;
import us.zoom.zmsg.ptapp.mgr.ZoomNormalMessageMgr;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

/** Holds the team-chat messenger of the process, its file manager and its UI listeners. */
public final class ZoomServiceHolder extends MessageItemData {
    private static final ZoomServiceHolder INSTANCE = new ZoomServiceHolder();

    private final ZoomMessenger zoomMessenger = new ZoomMessenger();
    private final MessengerUIListenerMgr messengerUIListenerMgr = new MessengerUIListenerMgr();
    private final MMFileContentMgr fileContentMgr = new MMFileContentMgr(messengerUIListenerMgr);
    private final ZoomMessengerGroupUI messengerGroupUI = new ZoomMessengerGroupUI(this);
    private final ZoomMessengerExternalBuddyGroupUI externalBuddyGroupUI = new ZoomMessengerExternalBuddyGroupUI(this);
    private final ZoomNormalMessageSinkUI normalMessageSinkUI = new ZoomNormalMessageSinkUI(this);
    private final CustomEmojiMgr customEmojiMgr = zoomMessenger.getCustomEmojiMgr();
    private final ZoomNormalMessageMgr normalMessageMgr = zoomMessenger.getNormalMessageMgr();
    private final ZoomChatBotList chatBotList = zoomMessenger.getChatBotList();

    private ZoomServiceHolder() {
        zoomMessenger.attachUIListeners(messengerUIListenerMgr);
        CustomEmojiSinkCallBack customEmojiSink = CustomEmojiSinkCallBack.getInstance();
        zoomMessenger.attachCustomEmojiSink(customEmojiSink);
        customEmojiMgr.addUISinkCallback(customEmojiSink);
        normalMessageMgr.addUISink(normalMessageSinkUI);
        ZoomMessengerE2EUI.getInstance();
        ZoomPresenceUICallback.getInstance().initialize();
        ZoomChatDeepLinkUI.INSTANCE.initialize();
    }

    public static ZoomServiceHolder getInstance() {
        return INSTANCE;
    }

    /** The messenger of the holder, for callers that reach it statically. */
    public static ZoomMessenger getMessenger() {
        return INSTANCE.getZoomMessenger();
    }

    @Override
    public ZoomMessenger getZoomMessenger() {
        return zoomMessenger;
    }

    /** The listeners the messenger's callbacks are handed to. */
    @Override
    public MessengerUIListenerMgr getMessengerUIListenerMgr() {
        return messengerUIListenerMgr;
    }

    /** The manager of the chat files downloaded to this device. */
    public MMFileContentMgr getFileContentMgr() {
        return fileContentMgr;
    }

    /** The sink of the messenger's channel join/add notices. */
    public ZoomMessengerGroupUI getMessengerGroupUI() {
        return messengerGroupUI;
    }

    /** The sink of the messenger's contact-request (external contact) notices. */
    public ZoomMessengerExternalBuddyGroupUI getExternalBuddyGroupUI() {
        return externalBuddyGroupUI;
    }

    /** The manager of the account's custom emojis. */
    public CustomEmojiMgr getCustomEmojiMgr() {
        return customEmojiMgr;
    }

    /** The manager that fetches the originals of note messages; its answers go to the normal-message sink. */
    public ZoomNormalMessageMgr getNormalMessageMgr() {
        return normalMessageMgr;
    }

    /** The chat bots (apps) of the messenger's groups. */
    public ZoomChatBotList getChatBotList() {
        return chatBotList;
    }
}
