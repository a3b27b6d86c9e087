package us.zoom.proguard

import com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.viewmodel.intent.IShareInfoLabelIntent

/** Share started or stopped in the meeting: the share-info label reloads its data. */
sealed class ShareIntent : IShareInfoLabelIntent {
    object Start : ShareIntent() {
        override fun toString(): String = "ShareIntent.Start"
    }

    object Stop : ShareIntent() {
        override fun toString(): String = "ShareIntent.Stop"
    }
}
