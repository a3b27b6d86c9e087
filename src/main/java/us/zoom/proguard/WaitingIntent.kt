package us.zoom.proguard

import com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.viewmodel.intent.IShareInfoLabelIntent

/** The waiting-for-share tip: started, the toolbar shown or hidden ([Update]), or the label cancelled. */
sealed class WaitingIntent : IShareInfoLabelIntent {
    object Start : WaitingIntent() {
        override fun toString(): String = "WaitingIntent.Start"
    }

    data class Update(val visible: Boolean) : WaitingIntent()

    object Cancel : WaitingIntent() {
        override fun toString(): String = "WaitingIntent.Cancel"
    }
}
