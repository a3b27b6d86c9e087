package us.zoom.proguard

/**
 * The share status the meeting screen shows, kept apart for the full view and for PiP.
 */
class LocalShareStatusUtil {
    private var status = ShareStatus.None
    private var pipStatus = ShareStatus.None

    fun getShareStatus(isInPip: Boolean): ShareStatus = if (isInPip) pipStatus else status

    fun setShareStatus(newStatus: ShareStatus, isInPip: Boolean) {
        if (isInPip) {
            pipStatus = newStatus
        } else {
            status = newStatus
        }
    }
}
