package us.zoom.proguard

import us.zoom.component.businessline.meeting.api.enums.IRootPageLayout

/** Remembers the root layout the meeting screen last showed (none before any is shown). */
class StatusQuerierImpl : StatusQuerier {
    companion object {
        @Volatile
        private var shownLayout = IRootPageLayout.None

        /** The root page switched to [layout]. */
        fun onLayoutShown(layout: IRootPageLayout) {
            shownLayout = layout
        }
    }

    override fun currentLayout(): IRootPageLayout = shownLayout
}
