package com.belrozo.videobox.webwb.util

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import us.zoom.videomeetings.R

/**
 * Saves a file the whiteboard exported (an image or PDF) into the app's Downloads folder. Before
 * Android 10 the storage permission is asked first; the file waits until it is granted, and is
 * dropped when it is refused.
 */
object ZMWbSaver {
    const val REQUEST_CODE_SAVE = 1002

    private var host: WeakReference<Fragment>? = null
    private var pending: SaveTask? = null

    /** The file that was saved last, null before any. */
    var lastSaved: File? = null
        private set

    /** The fragment whose permission results reach this saver. */
    fun attach(fragment: Fragment) {
        host = WeakReference(fragment)
    }

    /** Same as attach. */
    fun init(fragment: Fragment) {
        attach(fragment)
    }

    /** A file to save; toast tells the user where it went (the meeting screen shows no page of its own). */
    fun prepare(fragment: Fragment, data: ByteArray, name: String?, toast: Boolean): SaveTask {
        attach(fragment)
        return SaveTask(data, name ?: "whiteboard", toast)
    }

    /** Same as prepare. */
    fun save(fragment: Fragment, data: ByteArray, name: String?, toast: Boolean): SaveTask = prepare(fragment, data, name, toast)

    /** True when the result was this saver's own request (then a waiting file is saved or dropped). */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray): Boolean {
        if (requestCode != REQUEST_CODE_SAVE) {
            return false
        }
        val task = pending
        pending = null
        val fragment = host?.get()
        if (task != null && fragment != null && grantResults.isNotEmpty() &&
            grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            task.write(fragment)
        }
        return true
    }

    /** Same as onRequestPermissionsResult. */
    fun handlePermissionResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray): Boolean =
        onRequestPermissionsResult(requestCode, permissions, grantResults)

    /** Drops a waiting file and the fragment (its view is gone). */
    fun clear() {
        pending = null
        host = null
    }

    /** Same as clear. */
    fun release() {
        clear()
    }

    class SaveTask internal constructor(private val data: ByteArray, private val name: String, private val toast: Boolean) {
        /** Saves now, or asks for the storage permission first where it is needed. */
        fun save(fragment: Fragment) {
            val context = fragment.context ?: return
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
                pending = this
                attach(fragment)
                fragment.requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_CODE_SAVE)
                return
            }
            write(fragment)
        }

        /** Same as save. */
        fun start(fragment: Fragment) {
            save(fragment)
        }

        internal fun write(fragment: Fragment): File? {
            val context = fragment.context ?: return null
            val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.filesDir
            // Only the last path part of the page's name is used, so the file stays in dir.
            val file = File(dir, File(name).name)
            return try {
                dir.mkdirs()
                file.writeBytes(data)
                lastSaved = file
                if (toast) {
                    Toast.makeText(context, file.name, Toast.LENGTH_SHORT).show()
                }
                file
            } catch (e: IOException) {
                Toast.makeText(context, R.string.zm_wb_saved_to_download_fail_771868, Toast.LENGTH_LONG).show()
                null
            }
        }
    }
}
