/*
 * Wraps a fragment's activity-result registrations so callers can start a document-creation or
 * permission request by type instead of holding launchers themselves. The constructor attaches a
 * lifecycle observer. On ON_CREATE it registers one CreateDocument launcher per configured MIME
 * type and, if a permission callback is given, one RequestPermission launcher. On ON_DESTROY it
 * unregisters them and detaches itself. dispatchResult finds the matching launcher and launches
 * it, doing nothing when the launcher or inputs are missing.
 */
package us.zoom.hybrid

import androidx.activity.result.ActivityResultLauncher as ResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.CreateDocument as CreateDocumentContract
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.Function1 as Callback2

class ActivityResultLauncher(private val fragment: Fragment, val config: ContractsConfig) {
    lateinit var permission: ResultLauncher<String>
    /**
     * Keyed by MIME type and assigned on ON_CREATE; it stays empty when the config has no
     * DocumentConfig.
     */
    lateinit var documents: HashMap<String, ResultLauncher<String>>

    enum class Type {
        DOCUMENT,
        PERMISSION
    }

    data class ContractsConfig(
        val document: DocumentConfig? = null,
        val permission: Callback2<Any?, Unit>? = null
    )

    data class DocumentConfig(
        val mimeTypes: ArrayList<String>,
        val result: Callback2<Any?, Unit>
    )

    data class DocumentLauncher(
        private val mimeType: String,
        val launcher: ResultLauncher<Any>
    )

    init {
        // Launchers are registered on create and unregistered on destroy of the fragment.
        fragment.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_CREATE -> {
                        createDocumentLaunchers()
                        // Registration happens on ON_CREATE because registerForActivityResult must
                        // be called before the fragment is started.
                        if (null != config.permission) {
                            permission = fragment.registerForActivityResult(
                                RequestPermission()
                            ) {
                                config.permission.invoke(it)
                            }
                        }
                    }

                    Lifecycle.Event.ON_DESTROY -> {
                        releaseLaunchers()
                        fragment.lifecycle.removeObserver(this)
                    }

                    else -> {}
                }
            }
        })
    }

    private fun createDocumentLaunchers() {
        documents = HashMap()
        config.document?.let { doc ->
            doc.mimeTypes.forEach {
                // Every entry reports through the same result callback, which receives the created
                // document's Uri, or null if the user cancels.
                documents[it] = fragment.registerForActivityResult(
                    CreateDocumentContract(it)
                ) {d ->
                    doc.result.invoke(d)
                }
            }
        }
    }

    private fun releaseLaunchers() {
        documents.forEach { (_, value) ->
            value.unregister()
        }
        // The permission launcher is only assigned when a permission callback was configured, so
        // unregistering it unchecked could throw.
        if (::permission.isInitialized) {
            permission.unregister()
        }
    }

    fun <T> dispatchResult(type: Type, input: T, mimeType: String? = null) {
        when (type) {
            Type.DOCUMENT -> {
                // For CreateDocument the input is the suggested file name. A MIME type with no
                // registered launcher, or a non-String input, is ignored.
                if (null != mimeType && input is String) {
                    documents[mimeType]?.launch(input)
                }
            }
            Type.PERMISSION -> {
                // The permission launcher exists only when a permission callback was configured.
                if (input is String && ::permission.isInitialized) {
                    permission.launch(input)
                }
            }
        }
    }
}
