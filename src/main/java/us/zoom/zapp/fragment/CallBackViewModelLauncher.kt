/*
 * Collects app info updates inline, with no separate collector class, restarting collection each
 * time the view lifecycle reaches the given state and cancelling it below that state; launch
 * suspends until the view is destroyed.
 */
package us.zoom.zapp.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class CallBackViewModelLauncher(
    private val fragment: Fragment,
    private val mainActiveState: Lifecycle.State,
    private val component: ZappAppComponent
) {
    suspend fun launch() {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(mainActiveState) {
            component.callBackViewModel?.appInfoFlow?.collect { component.onAppInfoUpdated(it) }
        }
    }
}
