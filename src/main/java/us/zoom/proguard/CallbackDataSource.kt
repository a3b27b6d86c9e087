package us.zoom.proguard

import java.util.concurrent.CopyOnWriteArrayList

/** Holds the registered video-effects callbacks and fans events out to them. */
class CallbackDataSource {
    private val callbacks = CopyOnWriteArrayList<VeCallback>()

    fun registerVECallback(callback: VeCallback) {
        callbacks.addIfAbsent(callback)
    }

    fun unregisterVECallback(callback: VeCallback) {
        callbacks.remove(callback)
    }

    /** Tells every registered callback that the user picked another camera. */
    fun onUserSelectedCameraChanged() {
        callbacks.forEach { it.onUserSelectedCameraChanged() }
    }
}
