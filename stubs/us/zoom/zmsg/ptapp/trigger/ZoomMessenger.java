// Stand-in for the native team-chat messenger: the chat session of the meeting in progress.
package us.zoom.zmsg.ptapp.trigger;

import com.belrozo.videobox.ptapp.ZmPTApp;

public class ZoomMessenger {
    /** The id of the meeting's group chat session: the meeting's call id, "" outside a meeting. */
    public String getSeesionID() {
        return ZmPTApp.getInstance().getConfApp().getActiveCallId();
    }
}
