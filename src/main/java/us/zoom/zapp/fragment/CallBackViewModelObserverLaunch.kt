package us.zoom.zapp.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * Observes the callback viewmodel on the fragment's view lifecycle while it is in [mainActiveState],
 * as set up by initCallBackViewModelObserver.
 */
internal class CallBackViewModelObserverLaunch(
    private val fragment: Fragment,
    private val mainActiveState: Lifecycle.State,
    private val component: ZappLauncherComponent,
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Each time the view reaches mainActiveState the block starts again, and it is cancelled
        // when the state drops below that. The call suspends until the view is destroyed.
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(mainActiveState) {
            component.collectContextRefreshFlow()
        }
    }
}
