package us.zoom.proguard

import us.zoom.component.businessline.meeting.api.enums.IRootPageLayout

/** Answers what the meeting screen shows now, e.g. for the layout menu's tick. */
interface StatusQuerier {
    fun currentLayout(): IRootPageLayout
}
