/*
 * Checks the page's URL parameter and hands only http and https links to the system browser,
 * answering false when nothing could be started.
 */
package us.zoom.proguard;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * common.openLinkInBrowser: opens "url" (http or https only) in the system browser. Answers
 * {"result": true} when a browser was started.
 */
public class OpenLinkJsApi extends JsApi {
    @Override
    public String execute(Context context, String params) {
        String url = parseParams(params).optString("url", "");
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        // Uri.parse gives a null scheme for an empty or relative string such as "example", which
        // is refused.
        if (context == null || scheme == null
                || !("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))) {
            return answer("result", false);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Needed because context need not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return answer("result", true);
        } catch (ActivityNotFoundException e) {
            return answer("result", false);
        }
    }
}
