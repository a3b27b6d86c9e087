package us.zoom.zimmsg.module;

import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

/** The team-chat module: its messenger and whether the account has chat (IM) turned off. */
public final class ChatModule {
    private static final ChatModule INSTANCE = new ChatModule();

    private volatile boolean imDisabled;

    private ChatModule() {
    }

    public static ChatModule getInstance() {
        return INSTANCE;
    }

    public ZoomMessenger getZoomMessenger() {
        return ZoomServiceHolder.getInstance().getZoomMessenger();
    }

    public boolean isIMDisabled() {
        return imDisabled;
    }

    /** The account's settings turn chat off or on. */
    public void setIMDisabled(boolean disabled) {
        imDisabled = disabled;
    }
}
