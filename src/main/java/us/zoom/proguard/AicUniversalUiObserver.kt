package us.zoom.proguard

/** Hears the AI-companion universal UI events. Every event has a default that ignores it. */
interface AicUniversalUiObserver {
    fun onAicUiNeedDoAction(info: ConfInstInfo, params: String) {
    }

    fun onAicZappMsgReceived(info: ConfInstInfo, cmd: Int) {
    }
}
