package us.zoom.proguard

/** Records the app-opened events of the app pages (the usage report the client sends). */
class ZappEventTracker {
    /** One app opening. */
    data class AppOpened(
        val appId: String,
        val appName: String,
        val sessionId: String?,
        val sceneType: Int,
        val homeUrl: String,
        val launchMode: Int,
        val approvalState: Int
    )

    private val opened = mutableListOf<AppOpened>()

    fun reportAppOpened(
        appId: String,
        appName: String,
        sessionId: String?,
        sceneType: Int,
        homeUrl: String,
        launchMode: Int,
        approvalState: Int
    ) {
        val event = AppOpened(appId, appName, sessionId, sceneType, homeUrl, launchMode, approvalState)
        synchronized(opened) { opened.add(event) }
        Logger2.i("ZappEventTracker", "app opened: $appId, scene $sceneType, session $sessionId")
    }
}
