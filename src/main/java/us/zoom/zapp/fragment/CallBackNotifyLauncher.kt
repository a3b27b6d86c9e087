/*
 * Starts a new share-request collector each time the fragment's view lifecycle reaches the given
 * state and cancels it when the lifecycle drops below; launch suspends until the view is
 * destroyed.
 */
package us.zoom.zapp.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class CallBackNotifyLauncher(
    private val fragment: Fragment,
    private val mainActiveState: Lifecycle.State,
    private val component: ZappAppComponent
) {
    suspend fun launch() {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(mainActiveState) {
            CallBackNotifyCollector(component).run()
        }
    }
}
