package us.zoom.proguard

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The observer list behind a sink: each observer is held once, in the order it joined, and an
 * event reaches the observers joined when it is dispatched. One observer failing does not keep the
 * event from the others; the failure is logged under [name].
 */
open class ObservableDelegate<T>(private val name: String) : ObservableSink<T> {
    private val observers = CopyOnWriteArrayList<T>()

    override fun observe(observer: T) {
        observers.addIfAbsent(observer)
    }

    override fun unobserve(observer: T) {
        observers.remove(observer)
    }

    override fun dispatchToObservers(block: (T) -> Unit) {
        for (observer in observers) {
            try {
                block(observer)
            } catch (e: RuntimeException) {
                Logger2.error(name, "observer $observer failed: $e")
            }
        }
    }

    override fun toString(): String = "ObservableDelegate($name, ${observers.size} observers)"
}
