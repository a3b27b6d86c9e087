package us.zoom.proguard;

import android.content.Context;

/**
 * reLoadUrl: asks the host to load "url" again (with its request headers). The event is the URL.
 */
public class ReloadUrlJsApi extends JsApi {
    @Override
    public Object toEvent(String params) {
        return parseParams(params).optString("url", "");
    }

    @Override
    public String execute(Context context, String params) {
        return dispatchEvent(toEvent(params));
    }
}
