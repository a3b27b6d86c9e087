package us.zoom.proguard;

import android.content.Context;

/**
 * callNativeJoinZeMeetingMultParams: the join request with a "closeFlag"; the event is that flag (nonzero: the page closes after the join).
 */
public class CallNativeJoinZeMeetingMultParamsJsApi extends JsApi {
    @Override
    public Object toEvent(String params) {
        return parseParams(params).optInt("closeFlag", 0);
    }

    @Override
    public String execute(Context context, String params) {
        return dispatchEvent(toEvent(params));
    }
}
