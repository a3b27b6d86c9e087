package us.zoom.proguard

/** Hears the language-interpretation events of a conference instance (interpreters, listening languages). Every event has a default that ignores it. */
interface InterpretationObserver {
    fun onInterpretationStart(confInstInfo: ConfInstInfo) {
    }

    fun onInterpretationStop(confInstInfo: ConfInstInfo) {
    }

    fun onInterpreterInfoChanged(confInstInfo: ConfInstInfo, userID: Long, changeType: Int) {
    }

    fun onInterpreterListChanged(confInstInfo: ConfInstInfo) {
    }

    fun onInterpreterListenLanChanged(confInstInfo: ConfInstInfo, listenLanguage: Int) {
    }

    fun onParticipantActiveLanChanged(confInstInfo: ConfInstInfo, userID: Long) {
    }

    fun onParticipantActiveLanInvalid(confInstInfo: ConfInstInfo) {
    }
}
