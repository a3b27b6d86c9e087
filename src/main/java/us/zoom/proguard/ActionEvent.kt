package us.zoom.proguard

/** An event carrying a value that is meant to be handled once. */
class ActionEvent<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    /** The value the first time; null once it has been handled. */
    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }

    /** The value, handled or not. */
    fun peekContent(): T = content
}
