/*
 * Binds an HTML string to a TextView. It parses the markup, makes links in it respond to taps
 * through LinkMovementMethod, and applies the primary text color from resources.
 */
package com.belrozo.videobox.billing

import android.text.method.LinkMovementMethod
import android.widget.TextView

import androidx.core.text.HtmlCompat as HtmlParser

import us.zoom.videomeetings.R

internal class PrivacyTextBinder(private val privacyHtml: String) : (TextView) -> Unit {
    override fun invoke(it: TextView) {
        it.text = HtmlParser.fromHtml(
            privacyHtml, 63);
        it.movementMethod = LinkMovementMethod.getInstance();
        it.setTextColor(it.resources.getColor(R.color.zm_v2_txt_primary));
    }
}
