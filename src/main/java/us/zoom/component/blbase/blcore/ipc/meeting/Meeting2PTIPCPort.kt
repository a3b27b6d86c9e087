package us.zoom.component.blbase.blcore.ipc.meeting

/**
 * The meeting process's port to the platform (PT) process: set up once when the meeting service
 * initializes the meeting, before the meeting starts.
 */
class Meeting2PTIPCPort private constructor() {

    @Volatile
    var isInitialized = false
        private set

    fun initialize() {
        isInitialized = true
    }

    companion object {
        private val instance = Meeting2PTIPCPort()

        @JvmStatic
        fun getInstance(): Meeting2PTIPCPort = instance
    }
}
