// Stand-in for the native meeting engine's default conference context (the persistent meeting chat flag).
package com.belrozo.videobox.conference.jni.confinst;

import us.zoom.zmeetingmsg.model.msg.MessengerHelper;

public class IDefaultConfContext {
    /** The meeting chat lives in team chat: a messenger is there for the signed-in user. */
    public boolean isPMCNewExperienceEnabled() {
        return MessengerHelper.getInstance().getZoomMessenger() != null;
    }
}
