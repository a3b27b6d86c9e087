package us.zoom.proguard

import java.io.File

/** Where the sidecar app's downloaded documents are kept: a folder in the app's files folder. */
class SidecarFileStorage {
    companion object {
        private const val DOCUMENT_DIR = "sidecar_documents"

        /** The documents folder path, or "" while there is no application context. */
        fun getDocumentDir(): String {
            val context = AppContextProvider.getAppContext() ?: return ""
            return File(context.filesDir, DOCUMENT_DIR).absolutePath
        }
    }
}
