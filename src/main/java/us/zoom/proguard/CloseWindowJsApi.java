package us.zoom.proguard;

import android.content.Context;

/**
 * closeWindow: asks the host of the calling page to close it. The event carries no value.
 */
public class CloseWindowJsApi extends JsApi {
    @Override
    public Object toEvent(String params) {
        return Boolean.TRUE;
    }

    @Override
    public String execute(Context context, String params) {
        return dispatchEvent(toEvent(params));
    }
}
