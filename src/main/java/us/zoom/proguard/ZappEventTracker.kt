package us.zoom.proguard

/** Logs the app-opened events of the app pages (what the client's usage report holds). */
class ZappEventTracker {
    fun reportAppOpened(
        appId: String,
        appName: String,
        sessionId: String?,
        sceneType: Int,
        homeUrl: String,
        launchMode: Int,
        approvalState: Int
    ) {
        Logger2.i("ZappEventTracker", "app opened: $appId, scene $sceneType, session $sessionId")
    }
}
