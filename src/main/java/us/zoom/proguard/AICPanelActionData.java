package us.zoom.proguard;

import com.belrozo.videobox.ptapp.ZMsgProtos;

import us.zoom.zmsg.view.mm.MessageItem;

/** The AI companion entry picked on a message, to open its panel. */
public class AICPanelActionData {
    public final ZMsgProtos.AICConfSetting setting;
    public final MessageItem messageItem;

    public AICPanelActionData(ZMsgProtos.AICConfSetting setting, MessageItem messageItem) {
        this.setting = setting;
        this.messageItem = messageItem;
    }
}
