package us.zoom.proguard

/**
 * Which source the share view displays: refresh or restore it from the selected source, replace it
 * by a pinned source, or clear the pin.
 */
sealed class DisplayShareSourceIntent : ShareSourceIntent {
    data object Refresh : DisplayShareSourceIntent()

    data object Restore : DisplayShareSourceIntent()

    data class Replace(val info: ShareSourceInfo?) : DisplayShareSourceIntent()

    data object Clear : DisplayShareSourceIntent()
}
