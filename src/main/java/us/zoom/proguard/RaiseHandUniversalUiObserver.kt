package us.zoom.proguard

/** Hears the raise-hand universal UI events. Every event has a default that ignores it. */
interface RaiseHandUniversalUiObserver {
    fun onRaiseHandIndexArrayChanged(confInstInfo: ConfInstInfo) {
    }
}
