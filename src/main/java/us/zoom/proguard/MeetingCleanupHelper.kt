package us.zoom.proguard

/** Cleans up what a meeting left behind before its engine is released: the meeting's installed sound files' in-memory state and its observers. */
class MeetingCleanupHelper private constructor() {
    private val tasks = java.util.concurrent.CopyOnWriteArrayList<() -> Unit>()

    /** Adds a clean-up step run (once) by the next [cleanup]. */
    fun add(task: () -> Unit) {
        tasks.add(task)
    }

    fun cleanup() {
        val steps = tasks.toList()
        steps.forEach { tasks.remove(it) }
        steps.forEach { it() }
    }

    companion object {
        private val instance = MeetingCleanupHelper()

        @JvmStatic
        fun getInstance(): MeetingCleanupHelper = instance
    }
}
