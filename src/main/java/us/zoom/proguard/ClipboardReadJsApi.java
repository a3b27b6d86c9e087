/*
 * Reads the system clipboard for a JS bridge call, ignoring params, and wraps the result under the
 * key "text" through answer.
 */
package us.zoom.proguard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/** clipboard.read: answers {"text": the clipboard's first text item, or ""}. */
public class ClipboardReadJsApi extends JsApi {
    @Override
    public String execute(Context context, String params) {
        String text = "";
        ClipboardManager clipboard = context == null ? null
                : (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null && clipboard.hasPrimaryClip()) {
            ClipData clip = clipboard.getPrimaryClip();
            if (clip != null && clip.getItemCount() > 0) {
                // coerceToText also renders a non-text item as text; only the first item is read,
                // and a null context, absent clip or zero items all leave the empty string.
                CharSequence item = clip.getItemAt(0).coerceToText(context);
                text = item == null ? "" : item.toString();
            }
        }
        return answer("text", text);
    }
}
