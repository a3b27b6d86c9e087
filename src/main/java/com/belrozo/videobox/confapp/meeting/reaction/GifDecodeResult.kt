/*
 * Holds the frames decoded from a GIF with an optional per-frame delay array, and overrides
 * equality and hashing so two results match when their bitmap lists are equal and their delay
 * arrays hold the same values or are both null.
 */
package com.belrozo.videobox.confapp.meeting.reaction

import android.graphics.Bitmap

data class GifDecodeResult(
    val bitmapList: List<Bitmap>,
    val delays: IntArray?
) {
    // Delays are compared by content, not by array identity.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GifDecodeResult

        if (bitmapList != other.bitmapList) return false
        if (delays != null) {
            if (other.delays == null) return false
            if (!delays.contentEquals(other.delays)) return false
        } else if (other.delays != null) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = bitmapList.hashCode()
        // A null delay array hashes as 0, which keeps equal results with two null arrays on the
        // same hash.
        result = 31 * result + (delays?.contentHashCode() ?: 0)
        return result
    }
}
