/*
 * Orders call intent results by ascending score. Each compared value must be a
 * CmmSIPCallIntentResultProto, or the cast throws.
 */
package com.belrozo.videobox.view.sip.coverview

import com.belrozo.videobox.ptapp.PhoneProtos

class ScoreComparator<T> : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int =
        compareValues(
            ((o1 as PhoneProtos.CmmSIPCallIntentResultProto).score),
            ((o2 as PhoneProtos.CmmSIPCallIntentResultProto).score)
        )
}
