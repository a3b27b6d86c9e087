/*
 * buildLinkText parses the HTML in compact mode, then replaces every URLSpan with a ClickableSpan
 * over the same range, so a tap goes to the OnLinkClickListener and not to the URL. The linked
 * text itself is passed along as the title.
 */
package us.zoom.proguard;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

/** Turns a text with HTML links into text whose links call back into the app instead of a browser. */
public final class LinkTextUtils {
    private LinkTextUtils() {
    }

    public interface OnLinkClickListener {
        void onLinkClick(View view, String url, String title);
    }

    /** Each link is drawn in colorRes (underlined when asked) and reports its URL and its text when tapped. */
    public static SpannableStringBuilder buildLinkText(Context context, String html, OnLinkClickListener listener,
                                                       int colorRes, boolean underline) {
        // A null html is read as empty, which gives an empty builder with no spans.
        SpannableStringBuilder text = new SpannableStringBuilder(
                HtmlCompat.fromHtml(html == null ? "" : html, HtmlCompat.FROM_HTML_MODE_COMPACT));
        // Without a context the links are drawn in color 0, which is fully transparent.
        int color = context == null ? 0 : ContextCompat.getColor(context, colorRes);
        for (URLSpan link : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(link);
            int end = text.getSpanEnd(link);
            final String url = link.getURL();
            // The range and the text are read before removeSpan, because after removal
            // getSpanStart and getSpanEnd return -1.
            final String title = text.subSequence(start, end).toString();
            text.removeSpan(link);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // With a null listener the links still look tappable but do nothing.
                    if (listener != null) {
                        listener.onLinkClick(widget, url, title);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(underline);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }
}
