package us.zoom.zmeetingmsg.model.msg;

import com.belrozo.videobox.ptapp.ZmPTApp;

import us.zoom.proguard.MessageItemData;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

/**
 * The meeting side's access to the team-chat messenger; the messenger exists only while a user is
 * signed in.
 */
public final class MessengerHelper extends MessageItemData {
    private static final MessengerHelper INSTANCE = new MessengerHelper();
    private final ZoomMessenger messenger = new ZoomMessenger();

    public static MessengerHelper getInstance() {
        return INSTANCE;
    }

    /** The messenger of the signed-in user, null when nobody is signed in. */
    public ZoomMessenger getZoomMessenger() {
        return ZmPTApp.getInstance().getLoginApp().isWebSignedOn() ? messenger : null;
    }
}
