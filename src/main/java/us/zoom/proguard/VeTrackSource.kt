package us.zoom.proguard

/** Usage tracking of the video effects page: the tracked events in the order they happened. */
class VeTrackSource {
    private val events = mutableListOf<String>()

    val trackedEvents: List<String> get() = events.toList()

    fun trackClickAvatarTab() {
        events.add(EVENT_CLICK_AVATAR_TAB)
        Logger2.logDebug(TAG, "track $EVENT_CLICK_AVATAR_TAB")
    }

    companion object {
        private const val TAG = "VeTrackSource"
        const val EVENT_CLICK_AVATAR_TAB = "click_avatar_tab"
    }
}
