package us.zoom.proguard;

import android.content.Context;

/**
 * Appends a legal notice string resource to a prefix.
 */
public final class LegalNoticeFormatter {
    private LegalNoticeFormatter() {
    }

    public static String format(Context context, int noticeResId, StringBuilder prefix) {
        return prefix.append(context.getString(noticeResId)).toString();
    }
}
