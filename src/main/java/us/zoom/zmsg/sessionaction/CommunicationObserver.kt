/*
 * Base lifecycle observer that detaches itself and calls onLifecycleDestroyed once its owner
 * reaches ON_DESTROY.
 */
package us.zoom.zmsg.sessionaction

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

abstract class CommunicationObserver : LifecycleEventObserver {

    abstract fun onLifecycleDestroyed(source: LifecycleOwner)

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        // The observer is removed before the callback runs, so no further events reach it.
        if (event >= Lifecycle.Event.ON_DESTROY) {
            source.lifecycle.removeObserver(this)
            onLifecycleDestroyed(source)
        }
    }
}
