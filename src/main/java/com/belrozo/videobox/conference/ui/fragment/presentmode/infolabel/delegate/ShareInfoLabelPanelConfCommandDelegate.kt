package com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.delegate

import us.zoom.proguard.ToolbarVisibilityChangedListener

/** Side effects of meeting commands for the share-info panel: toolbar shows and hides go to [listener]. */
class ShareInfoLabelPanelConfCommandDelegate(private val listener: ToolbarVisibilityChangedListener) {

    /** The toolbar was shown ([visible] true) or hidden. */
    fun onToolbarVisibilityChanged(visible: Boolean) {
        listener.onToolbarVisibilityChanged(visible)
    }
}
