package us.zoom.proguard

import androidx.compose.runtime.Composable

/** A dialog the meeting's alert page shows; [update] asks it to refresh from its data. */
interface ComposableContent {
    @Composable
    fun Content()

    /** Dialogs whose content never changes keep this default. */
    fun update() {}
}
