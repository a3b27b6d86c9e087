package us.zoom.zimmsg.module;

import us.zoom.module.api.chat.IIMChatService;
import us.zoom.zmsg.chatapp.ChatAppServiceBase;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

/** The team-chat module's service to the chat apps, over the team-chat messenger. */
public final class IMChatServiceImpl extends ChatAppServiceBase implements IIMChatService {
    @Override
    protected ZoomMessenger messenger() {
        return ZoomServiceHolder.getInstance().getZoomMessenger();
    }
}
