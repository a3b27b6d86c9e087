package us.zoom.proguard;

import android.content.Context;

/**
 * callNativeJoinZeMeeting: asks the client to join the event's meeting described by the argument object (the event).
 */
public class CallNativeJoinZeMeetingJsApi extends JsApi {
    @Override
    public String execute(Context context, String params) {
        return dispatchEvent(toEvent(params));
    }
}
