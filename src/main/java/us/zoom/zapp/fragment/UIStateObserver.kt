/*
 * Feeds the component's UI state flow into a UI state collector while the fragment's view
 * lifecycle is at least the given state.
 */
package us.zoom.zapp.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Observes the [ZappAppComponent] UI state.
 */
internal suspend fun Fragment.observeUIState(
    mainActiveState: Lifecycle.State,
    component: ZappAppComponent
) = viewLifecycleOwner.lifecycle.repeatOnLifecycle(mainActiveState) {
    // Collection is cancelled below the state and restarted above it. A null view model or flow
    // skips it.
    component.uiViewModel?.zappStateInfoFlow?.collect(
        ZappAppComponent.UIStateCollector(component)
    )
}
