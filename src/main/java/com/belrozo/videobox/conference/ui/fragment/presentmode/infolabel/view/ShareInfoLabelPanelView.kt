package com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.view

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.proxy.ShareInfoLabelProxy

/**
 * The share-info panel: shows the sharing user's name, else the waiting tip, and is gone when
 * there is neither.
 */
class ShareInfoLabelPanelView(proxy: ShareInfoLabelProxy, context: Context) : AppCompatTextView(context) {

    init {
        proxy.bind { show(it.shareUserInfo ?: it.waitingInfo) }
    }

    private fun show(text: String?) {
        setText(text)
        visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
