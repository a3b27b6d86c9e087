package us.zoom.proguard

/** How a safe fragment transaction is committed. */
sealed class TransactionMode {
    /** Plain asynchronous commit. */
    object Default {
        const val VALUE = 0
    }

    /** Commit executed at once. */
    object Now {
        const val VALUE = 1
    }
}
