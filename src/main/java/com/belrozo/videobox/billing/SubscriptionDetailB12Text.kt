/*
 * Fills a TextView with privacyHtml parsed by HtmlCompat.fromHtml. It sets a movement method so
 * the links in it respond to taps, and then sets the text color from a resource.
 */
package com.belrozo.videobox.billing

import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.core.text.HtmlCompat as c_2
import us.zoom.videomeetings.R

internal class SubscriptionDetailB12Text(val privacyHtml: String) :
    Function1<TextView, Unit> {
    override fun invoke(it: TextView) {
        it.text = c_2.fromHtml(
            privacyHtml,
            63
        )
        // Without LinkMovementMethod the link spans still show, but tapping them does nothing.
        it.movementMethod = LinkMovementMethod.getInstance()
        it.setTextColor(it.resources.getColor(R.color.zm_v2_txt_primary))
    }
}
