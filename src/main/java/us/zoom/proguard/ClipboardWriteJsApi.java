/*
 * Writes the "text" argument of a JS bridge call to the system clipboard as a plain-text clip,
 * replacing the clip that was there.
 */
package us.zoom.proguard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/** clipboard.write: puts "text" on the clipboard as plain text. Answers {"result": true} on success. */
public class ClipboardWriteJsApi extends JsApi {
    @Override
    public String execute(Context context, String params) {
        org.json.JSONObject args = parseParams(params);
        ClipboardManager clipboard = context == null ? null
                : (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // A null context or a missing "text" key answers false without touching the clipboard;
        // only when both are present is the clip written and true answered.
        if (clipboard == null || !args.has("text")) {
            return answer("result", false);
        }
        clipboard.setPrimaryClip(ClipData.newPlainText("text", args.optString("text", "")));
        return answer("result", true);
    }
}
