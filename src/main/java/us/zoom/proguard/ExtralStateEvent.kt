package us.zoom.proguard

import us.zoom.switchscene.data.ExtralState

/** One extra state of the meeting screen turned on or off. */
data class ExtralStateEvent(val state: ExtralState, val value: Boolean)
