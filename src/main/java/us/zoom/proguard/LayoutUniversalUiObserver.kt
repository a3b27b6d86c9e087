package us.zoom.proguard

/** Hears the video-layout universal UI events. Every event has a default that ignores it. */
interface LayoutUniversalUiObserver {
    fun onVideoOrderUpdated(confInstInfo: ConfInstInfo) {
    }
}
