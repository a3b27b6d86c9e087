package com.belrozo.videobox.view.sip.efax

/** A change of the fax history list, for the adapter to animate. */
sealed class FaxListUpdate {
    object Reset : FaxListUpdate()
    data class Inserted(val index: Int) : FaxListUpdate()
    data class RangeInserted(val start: Int, val count: Int) : FaxListUpdate()
    data class Removed(val index: Int) : FaxListUpdate()
    data class Changed(val index: Int) : FaxListUpdate()
}
