package us.zoom.zapp.fragment

import kotlinx.coroutines.CoroutineScope

/**
 * Collects from the external viewmodel's refresh flow during the launch block.
 */
internal class ExternalViewModelCollect(private val component: ZappLauncherComponent) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // If the viewmodel or its flow is absent, the block ends without collecting anything.
        val externalViewModel = component.getExternalViewModel() ?: return
        val refreshFlow = externalViewModel.refreshFlow() ?: return
        refreshFlow.collect(ZappContextRefreshCollector(component))
    }
}
