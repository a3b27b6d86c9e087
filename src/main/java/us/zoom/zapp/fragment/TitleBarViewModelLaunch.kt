package us.zoom.zapp.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * Collects title bar viewmodel actions on the fragment's view lifecycle while it is in [mainActiveState],
 * as set up by initTitleBarViewModelObserver.
 */
internal class TitleBarViewModelLaunch(
    private val fragment: Fragment,
    private val mainActiveState: Lifecycle.State,
    private val component: ZappLauncherComponent,
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Collection starts again from scratch each time the view reaches mainActiveState. It is
        // cancelled below that state, so actions are not handled meanwhile.
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(mainActiveState) {
            TitleBarViewModelCollect(component).invoke(this)
        }
    }
}
