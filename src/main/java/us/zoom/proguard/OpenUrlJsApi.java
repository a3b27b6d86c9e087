package us.zoom.proguard;

import android.content.Context;

/**
 * openUrl: opens "url" outside the web view (browser or the app that handles it). Answers {"result": true} when something opened it; the event is the URL.
 */
public class OpenUrlJsApi extends JsApi {
    @Override
    public Object toEvent(String params) {
        return parseParams(params).optString("url", "");
    }

    @Override
    public String execute(Context context, String params) {
        String url = (String) toEvent(params);
        dispatchEvent(url);
        return answer("result", ExternalLinkUtils.openUrl(context, url));
    }
}
