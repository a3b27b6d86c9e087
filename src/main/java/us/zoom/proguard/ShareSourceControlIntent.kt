package us.zoom.proguard

/** The user's control of the share-source selection: stop, cancel, or switch to another source. */
sealed class ShareSourceControlIntent : ShareSourceIntent {
    data object Stop : ShareSourceControlIntent()

    data object Cancel : ShareSourceControlIntent()

    data class SwitchSource(val info: ShareSourceInfo) : ShareSourceControlIntent()
}
