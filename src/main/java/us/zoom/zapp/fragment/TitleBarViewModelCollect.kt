package us.zoom.zapp.fragment

import kotlinx.coroutines.CoroutineScope

/**
 * Collects from the title bar viewmodel's action flow during the launch block.
 */
internal class TitleBarViewModelCollect(private val component: ZappLauncherComponent) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // A missing viewmodel or flow ends the block quietly. The next lifecycle restart tries
        // again.
        val titleBarViewModel = component.titleBarViewModel ?: return
        val currentActionFlow = titleBarViewModel.actionFlow
        currentActionFlow.collect(TitleBarActionCollector(component))
    }
}
