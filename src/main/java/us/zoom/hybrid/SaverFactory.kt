/*
 * Keeps per-fragment registries of result launchers and savers, so a document chosen through a
 * fragment's launcher can be routed back to that fragment's saver. registerFragment creates the
 * launcher and adds an observer that drops both entries and detaches itself on ON_DESTROY.
 * createSaverWithInfo stores the saver for a fragment, and onUriSelected forwards a non-null Uri
 * to it.
 */
package us.zoom.hybrid

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

object SaverFactory {
    val launchers = HashMap<Fragment, ActivityResultLauncher>()
    private val savers = HashMap<Fragment, SaverExternal>()

    fun registerFragment(fragment: Fragment, config: ActivityResultLauncher.ContractsConfig) {
        launchers[fragment] = ActivityResultLauncher(fragment, config)
        fragment.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when(event) {
                    Lifecycle.Event.ON_DESTROY -> {
                        launchers.remove(fragment)
                        savers.remove(fragment)
                        fragment.lifecycle.removeObserver(this)
                    }
                    else -> {}
                }
            }
        })
    }

    /**
     * Declared as an extension inside the object, so SaverFactory must be the receiver, e.g.
     * with(SaverFactory) { onUriSelected(f, uri) }.
     */
    fun SaverFactory.onUriSelected(fragment: Fragment, uri: Uri?) {
        uri?.let {
            savers[fragment]?.processCreateDocumentAction(it)
        }
    }

    fun createSaver(fragment: Fragment, data: ByteArray): SaverExternal {
        return createSaverWithInfo(fragment, data, null, "")
    }

    fun createSaverWithInfo(
        fragment: Fragment,
        data: ByteArray,
        fileName: String?,
        originMimeType: String,
        subPath: String = ""
    ): SaverExternal {
        val info = SaverExternal.Info(
            data,
            fileName,
            originMimeType,
            subPath
        )

        val saverExternal = SaverExternal(fragment, info)

        // Replaces any earlier saver for the same fragment, so only the latest one receives a
        // selected Uri.
        savers[fragment] = saverExternal

        return saverExternal
    }
}
