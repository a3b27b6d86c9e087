package us.zoom.proguard

import android.content.Context
import java.io.File

/** Copies raw resources (the meeting's sound files) into the app's files folder for the engine. */
object ResourceInstaller {
    private const val TAG = "ResourceInstaller"

    /**
     * Copies raw resource [resId] to a file named [name]; a file installed before ([existInstalled])
     * that is still there is kept. True when the file is in place.
     */
    @JvmStatic
    fun installRawResource(context: Context, resId: Int, name: String, existInstalled: Boolean): Boolean {
        val target = File(context.filesDir, name)
        if (existInstalled && target.exists()) return true
        return try {
            context.resources.openRawResource(resId).use { input ->
                target.outputStream().use { input.copyTo(it) }
            }
            true
        } catch (e: Exception) {
            Logger2.error(TAG, "installRawResource failed, name=$name, e=$e")
            false
        }
    }
}
