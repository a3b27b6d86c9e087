package us.zoom.zapp.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * Collects external viewmodel refresh calls on the fragment's view lifecycle while it is in [mainActiveState],
 * as set up by initExternalViewModelObserver.
 */
internal class ExternalViewModelLaunch(
    private val fragment: Fragment,
    private val mainActiveState: Lifecycle.State,
    private val component: ZappLauncherComponent,
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // A fresh collector is built on every restart of the block. Reading viewLifecycleOwner
        // throws if the fragment currently has no view.
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(mainActiveState) {
            ExternalViewModelCollect(component).invoke(this)
        }
    }
}
