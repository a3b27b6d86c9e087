package us.zoom.proguard;

import android.content.Context;

/**
 * stashGuestAuthenticationInfo: the page hands over guest authentication info to keep; the last one stays readable through getStashedInfo.
 */
public class StashGuestAuthenticationInfoJsApi extends JsApi {
    private volatile String stashedInfo;

    /** The argument object of the last call, as a JSON string; null before any call. */
    public String getStashedInfo() {
        return stashedInfo;
    }

    @Override
    public String execute(Context context, String params) {
        Object event = toEvent(params);
        stashedInfo = event.toString();
        return dispatchEvent(event);
    }
}
