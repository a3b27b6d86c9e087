package us.zoom.proguard

/** Hears the sign-language interpretation events of a conference instance. Every event has a default that ignores it. */
interface SignInterpretationObserver {
    fun onSignLanguageInterpretationStatusChange(confInstInfo: ConfInstInfo, oldStatus: Int, newStatus: Int) {
    }

    fun onBatchSignLanguageInterpreterAllowedToTalkStatusChanged(confInstInfo: ConfInstInfo, userIDArray: LongArray, isAllowTalkArray: BooleanArray) {
    }

    fun onBatchSignLanguageInterpreterUserStatusChanged(confInstInfo: ConfInstInfo, userIDArray: LongArray, optionsArray: LongArray) {
    }
}
