package us.zoom.proguard;

import android.content.Context;

/**
 * webview.closeWebview: closes the web view named by "webviewId" (every registered one when it is
 * missing). Answers {"closed": number of requests told}.
 */
public class CloseWebViewJsApi extends JsApi {
    @Override
    public String execute(Context context, String params) {
        String targetId = parseParams(params).optString("webviewId", "");
        int closed = 0;
        for (Object request : getHandler().getRequests()) {
            if (request instanceof CloseWebViewRequest && ((CloseWebViewRequest) request).matches(targetId)) {
                ((CloseWebViewRequest) request).notifyClosed(targetId);
                closed++;
            }
        }
        return answer("closed", closed);
    }
}
