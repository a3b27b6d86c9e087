package us.zoom.proguard

/** An event source that observers join and leave; each event is handed to every joined observer. */
interface ObservableSink<T> {
    fun observe(observer: T)

    fun unobserve(observer: T)

    fun dispatchToObservers(block: (T) -> Unit)
}
