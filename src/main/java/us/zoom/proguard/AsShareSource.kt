package us.zoom.proguard

import us.zoom.share.base.ShareComponent

/**
 * An app/screen (AS) share source: this user's own share ([Sending]) or another user's share in a
 * conference instance ([Source]).
 */
sealed class AsShareSource(val confInstanceType: Int, val shareSourceId: Long) {
    abstract val isMyShareSource: Boolean

    /** This user's share; the pair gives its (instance type, source id) when known. */
    class Sending(source: Pair<Int, Long>? = null) :
        AsShareSource(source?.first ?: ShareComponent.confInstanceType, source?.second ?: 0L) {
        override val isMyShareSource: Boolean get() = true

        /** All of this user's shares are the same source. */
        override fun equals(other: Any?): Boolean = other is Sending

        override fun hashCode(): Int = Sending::class.hashCode()

        override fun toString(): String = "Sending(confInstanceType=$confInstanceType, shareSourceId=$shareSourceId)"
    }

    class Source(confInstanceType: Int, shareSourceId: Long) : AsShareSource(confInstanceType, shareSourceId) {
        override val isMyShareSource: Boolean get() = false

        override fun equals(other: Any?): Boolean =
            other is Source && other.confInstanceType == confInstanceType && other.shareSourceId == shareSourceId

        override fun hashCode(): Int = 31 * confInstanceType + shareSourceId.hashCode()

        override fun toString(): String = "Source(confInstanceType=$confInstanceType, shareSourceId=$shareSourceId)"
    }
}
