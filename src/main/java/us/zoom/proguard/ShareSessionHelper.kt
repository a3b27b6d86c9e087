package us.zoom.proguard

import us.zoom.share.base.ShareComponent

/** Follows the engine's share session of the meeting's active instance. */
object ShareSessionHelper {
    /** The engine completed the active share session: its sources can be listed from now on. */
    fun onShareSessionCompleted() {
        ShareModule.getSessionMonitor().onSessionCompleted(ShareComponent.getActiveSessionId())
    }
}
