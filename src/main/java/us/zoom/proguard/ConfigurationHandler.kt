package us.zoom.proguard

import java.io.File

/**
 * The meeting's device configuration: the camera's mirror setting, kept in a file of the app, and
 * the local video switch the toolbar toggles.
 */
object ConfigurationHandler {
    private const val TAG = "ConfigurationHandler"
    private const val MIRROR_FILE = "video_mirror.cfg"

    @Volatile
    private var videoOn = false

    /** The file that holds the camera's mirror setting ("1" mirrored, "0" not). */
    fun mirrorConfigPath(): String = File(MeetingManager.getAppContext().filesDir, MIRROR_FILE).absolutePath

    /** Whether the setting at [path] mirrors the camera; mirrored when the file was never written. */
    fun isMirror(path: String): Boolean {
        val file = File(path)
        return !file.exists() || file.readText().trim() != "0"
    }

    /** A configuration change of the meeting screen: the screen's pages lay out again by themselves. */
    fun handle() {
        Logger2.debug(TAG, "configuration changed, mirror config at ${mirrorConfigPath()}")
    }

    fun isVideoOn(): Boolean = videoOn

    fun setVideoOn(on: Boolean) {
        videoOn = on
    }
}
