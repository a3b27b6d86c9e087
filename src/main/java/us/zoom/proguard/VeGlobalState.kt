package us.zoom.proguard

import kotlinx.coroutines.flow.MutableStateFlow

/** Video-effects state shared by the pages: whether the effect overlay is shown. */
class VeGlobalState {
    private val overlayVisible = MutableStateFlow(false)

    fun overlayVisibleState(): MutableStateFlow<Boolean> = overlayVisible
}
