package us.zoom.zmeetingmsg.module;

import us.zoom.module.api.chat.IMeetingChatService;
import us.zoom.zmeetingmsg.model.msg.MessengerHelper;
import us.zoom.zmsg.chatapp.ChatAppServiceBase;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

/** The in-meeting chat module's service to the chat apps, over the meeting side's messenger. */
public final class MeetingChatServiceImpl extends ChatAppServiceBase implements IMeetingChatService {
    @Override
    protected ZoomMessenger messenger() {
        return MessengerHelper.getInstance().getZoomMessenger();
    }
}
