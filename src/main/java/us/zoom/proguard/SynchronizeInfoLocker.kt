package us.zoom.proguard

/**
 * Guards a synchronization of the share-source info: while one runs, the locker is locked, a
 * nested synchronization is skipped and change notifications are held back.
 */
class SynchronizeInfoLocker {
    private var locked = false

    fun isLocked(): Boolean = locked

    /** Runs [block] locked, unless a synchronization already runs. */
    fun doIfUnlocked(block: () -> Unit) {
        if (locked) {
            return
        }
        locked = true
        try {
            block()
        } finally {
            locked = false
        }
    }
}
