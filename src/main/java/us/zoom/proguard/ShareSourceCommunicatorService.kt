package us.zoom.proguard

/** A service the share-source view model talks to; released when the view model is cleared. */
interface ShareSourceCommunicatorService {
    fun release()
}
