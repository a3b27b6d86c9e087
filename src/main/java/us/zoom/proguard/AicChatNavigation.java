package us.zoom.proguard;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.belrozo.videobox.IMActivity;

import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

/** Opens a team chat, or a message in it, on the chat screen. */
public final class AicChatNavigation {
    public static final String EXTRA_SESSION_ID = "sessionId";
    public static final String EXTRA_IS_GROUP = "isGroup";
    public static final String EXTRA_MESSAGE_ID = "msgId";
    public static final String EXTRA_ORIGIN = "origin";

    private AicChatNavigation() {
    }

    /** The messenger holds a chat session with this id. */
    public static boolean isSessionAvailable(ZoomMessenger messenger, String sessionId) {
        return messenger != null && !TextUtils.isEmpty(sessionId) && messenger.getSessionById(sessionId) != null;
    }

    /** Opens the chat with a contact or channel (jid); nothing without an activity or an id. */
    public static void navigateToChat(ZoomMessenger messenger, Activity activity, String sessionId) {
        Intent intent = chatIntent(messenger, activity, sessionId);
        if (intent != null) {
            activity.startActivity(intent);
        }
    }

    /** Opens the session scrolled to msgId, telling the chat screen it comes from context. */
    public static void navigateToMessage(ZoomMessenger messenger, AicPlusContext context, Activity activity,
                                         String sessionId, String msgId) {
        Intent intent = chatIntent(messenger, activity, sessionId);
        if (intent != null) {
            intent.putExtra(EXTRA_MESSAGE_ID, msgId);
            intent.putExtra(EXTRA_ORIGIN, context.getOrigin());
            activity.startActivity(intent);
        }
    }

    private static Intent chatIntent(ZoomMessenger messenger, Activity activity, String sessionId) {
        if (activity == null || TextUtils.isEmpty(sessionId)) {
            return null;
        }
        Intent intent = new Intent(activity, IMActivity.class);
        intent.putExtra(EXTRA_SESSION_ID, sessionId);
        intent.putExtra(EXTRA_IS_GROUP, messenger != null && messenger.getGroupById(sessionId) != null);
        return intent;
    }
}
