/*
 * Feeds the component's title bar flow into a title bar state collector while the fragment's view
 * lifecycle is at least the given state.
 */
package us.zoom.zapp.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Observes the [ZappAppComponent] title bar state.
 */
internal suspend fun Fragment.observeTitleBarState(
    mainActiveState: Lifecycle.State,
    component: ZappAppComponent
) = viewLifecycleOwner.lifecycle.repeatOnLifecycle(mainActiveState) {
    // If the view model or flow is null, nothing is collected. Collection restarts each time the
    // lifecycle reaches the state again.
    component.titleBarViewModel?.titleBarFlow?.collect(
        ZappAppComponent.TitleBarStateCollector(component)
    )
}
