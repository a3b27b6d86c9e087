package us.zoom.proguard

/**
 * Full-screen share modes of the meeting screen.
 */
class FullScreenModeUtil(private val providerManager: ProviderManager) {
    /** Proctoring mode: the share fills the screen and other controls are limited. */
    fun isInProctoringMode(): Boolean = providerManager.stateProvider().isInProctoringMode()
}
