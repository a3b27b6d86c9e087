/*
 * Saves a byte array to shared storage, either by writing it directly or, for non-image data, by
 * dispatching a document-creation request through a launcher and later writing to a uri. save
 * checks storage permission first. If permission has to be requested, onRequestPermissionsResult
 * resumes the same launchSave path, and saveStarted keeps it from running twice. Info derives the
 * MIME type, file name and target directory lazily from the bytes and options, and every write
 * path and log line reuses those values. Each completed write reports whether a uri was used, the
 * type and success through the shared callback.
 */
package us.zoom.hybrid

import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import us.zoom.libtools.ZmBaseApplication
import us.zoom.libtools.storage.PreferenceUtil
import us.zoom.libtools.utils.ZmMimeTypeUtils
import us.zoom.libtools.utils.ZmOsUtils
import us.zoom.proguard.FileUtils
import us.zoom.proguard.Logger2
import us.zoom.proguard.ToastUtils
import us.zoom.uicommon.utils.ZmPermissionUIUtils
import us.zoom.videomeetings.R

class SaverExternal (
    private val fragment: Fragment,
    private val info: Info,
) {
    /**
     * Defaults to showing a toast. save replaces it only when given a non-null function, so a
     * later save(null) keeps the earlier callback.
     */
    private var callback: (isUriSave: Boolean, mimeType: MIME, isSuccess: Boolean) -> Unit = ::defaultCallbackOnlyShowToast
    /**
     * Set only after launchSave has run, so a permission result that arrives after a granted save
     * does not start a second save.
     */
    private var saveStarted = false;
    /**
     * Looked up on first use, so the fragment must be registered in launchers before that.
     */
    val launcher : ActivityResultLauncher? by lazy {
        // Null when the fragment has no entry in the map. launchSave then skips the document
        // dispatch for non-image data, and no callback runs.
        SaverFactory.launchers[fragment]
    }


    companion object MimeDetector {
        const val logTag = "SaverFactory"
        /**
         * Must match the code passed in save, because onRequestPermissionsResult ignores every
         * other request code.
         */
        const val storageRequestCode = 4113

        /**
         * Only PDF is recognised by content, by comparing the first four bytes with a fixed
         * signature. Shorter arrays and anything else, PNG data included, fall back to JPG.
         */
        fun detectMime(data: ByteArray): MIME {
            val pdfMagic = byteArrayOf(0x25, 0x50, 0x44, 0x46)
            return when {
                data.size >= 4 && data.sliceArray(0..3).contentEquals(pdfMagic) -> MIME.PDF
                else -> MIME.JPG
            }
        }

    }

    /**
     * equals and hashCode are overridden so that two Infos with equal byte content compare equal,
     * which the generated data-class versions would not do for an array field.
     */
    data class Info(
        val data: ByteArray,
        private val customFileName: String? = null,
        private val originMimeType: String = "",
        val subPath: String = ""
    ) {

        /**
         * A non-empty originMimeType takes precedence over content sniffing. For example,
         * "image/png" gives PNG, while an unknown string such as "text/plain" gives JPG.
         */
        val mimeType: MIME by lazy {
            if (originMimeType != "") MIME.fromFormat(originMimeType) else detectMime(data)
        }

        /**
         * Lazy, so the timestamp is taken on first access (toString triggers it) and the same name
         * is then used for logging and for saving.
         */
        val realFileName: String by lazy {
            when {
                customFileName != null -> {
                    customFileName
                }
                else -> {
                    val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).run {
                        format(Date())
                    }
                    "${mimeType.preSuffix}$timestamp${mimeType.lastSuffix}"
                }
            }

        }

        /**
         * Below Android Q this is an absolute path under external storage for File access. From Q
         * on it is a relative path for MediaStore RELATIVE_PATH. Images go under DCIM and other
         * types under Downloads, and the stored preference value is appended directly after that
         * with no separator added.
         */
        val targetDir: String by lazy {
            val rootPath = if (!ZmOsUtils.isAtLeastQ()) {
                "${Environment.getExternalStorageDirectory().absolutePath}${File.separator}"
            } else ""
            "$rootPath${
                if (MIME.isImage(mimeType)) Environment.DIRECTORY_DCIM else Environment.DIRECTORY_DOWNLOADS
            }${
                PreferenceUtil.readStringValue(
                    "sdk_annotation_snapshot_path",
                    ""
                )
            }"
        }

        /**
         * An empty subPath maps to a fixed default folder name; any other value is returned
         * unchanged.
         */
        fun getSubFolder(): String = if (subPath == "") "zoom" else subPath;


        /**
         * Compares the array by content and the other constructor fields by value. The lazily
         * derived properties are not compared.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Info) return false
            if (!data.contentEquals(other.data)) return false
            if (customFileName != other.customFileName) return false
            if (originMimeType != other.originMimeType) return false
            if (subPath != other.subPath) return false
            return true
        }

        /**
         * Mirrors equals by using contentHashCode, so Infos that are equal also produce the same
         * hash.
         */
        override fun hashCode(): Int {
            var result = data.contentHashCode()
            result = 31 * result + (customFileName?.hashCode() ?: 0)
            result = 31 * result + originMimeType.hashCode()
            result = 31 * result + subPath.hashCode()
            return result
        }

        /**
         * Reading realFileName and targetDir here forces their lazy evaluation, which fixes the
         * file name's timestamp.
         */
        override fun toString(): String {
            return "fileName=$realFileName, targetDir=$targetDir, dateLength=${data.size}"
        }
    }

    /**
     * JPG and JPEG share the same format string and differ only in their file suffix.
     */
    enum class MIME(val format: String, val preSuffix: String, val lastSuffix: String) {
        PDF("application/pdf", "PDF_", ".pdf"),
        JPG("image/jpeg", "IMG_", ".jpg"),
        PNG("image/png", "IMG_", ".png"),
        JPEG("image/jpeg", "IMG_", ".jpeg");

        companion object {
            /**
             * The branches are tried in order, so "image/jpeg" always maps to JPG (".jpg") and
             * JPEG is never returned. Unknown formats also give JPG.
             */
            fun fromFormat(format: String): MIME = when (format) {
                PDF.format -> PDF
                JPG.format -> JPG
                PNG.format -> PNG
                JPEG.format -> JPEG
                else -> JPG
            }

            /**
             * PDF is the only type treated as a non-image.
             */
            fun isImage(mime: MIME) = when (mime) {
                JPG -> true
                PNG -> true
                JPEG -> true
                else -> false
            }

        }
    }


    /**
     * Images are written directly. Other types go through the launcher's DOCUMENT flow, and if no
     * activity can handle that request the direct write is used instead.
     */
    private fun launchSave() {
        if (MIME.isImage(info.mimeType)) {
            runDefaultAction()
        } else {
            try {
                launcher?.dispatchResult(ActivityResultLauncher.Type.DOCUMENT, info.realFileName, info.mimeType.format)
            } catch (e: ActivityNotFoundException) {
                runDefaultAction()
            }
        }
    }

    /**
     * 保存处理入口
     * 不要重复调用
     *
     * @param f 保存结果回调，isUriSave = true 保存Launcher 文件  isSuccess 保存结果
     */
    fun save(f: ((isUriSave: Boolean, mimeType: MIME, isSuccess: Boolean) -> Unit)? = null) {
        callback = f ?: callback
        // When permission is already held, launchSave runs at once. Otherwise a request is made,
        // and the save can resume in onRequestPermissionsResult.
        if (ZmPermissionUIUtils.checkAndRequestStoragePermission(fragment, storageRequestCode, ZmPermissionUIUtils.StorageType.WRITE)) {
            launchSave()
            saveStarted = true
        }
    }

    /**
     * PermissionResult Hook
     * @return result
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray): Boolean {
        if (!saveStarted &&  requestCode == storageRequestCode) {
            // Only the first WRITE storage permission string is checked, and its grant result is
            // found at the same index in permissions.
            ZmPermissionUIUtils.getStoragePermissions(ZmPermissionUIUtils.StorageType.WRITE).getOrNull(0)?.let { permissionStr ->
                permissions.forEachIndexed { index, s ->
                    if (s == permissionStr) {
                        grantResults.getOrNull(index)?.run {
                            if (this == PackageManager.PERMISSION_GRANTED) {
                                launchSave()
                                saveStarted = true
                                // true tells the caller this result was consumed. false covers
                                // other request codes, denials, a missing permission entry, or a
                                // save that had already started.
                                return true
                            }
                        }
                    }
                }
            }

        }
        return false
    }

    /**
     * 将数据保存到用户选择的位置
     @param activity 当前activity
     @param uri  保存数据的目标位置
 */
    private suspend fun saveToUri(activity: FragmentActivity, uri: Uri?) = withContext(Dispatchers.IO) {
        // With a null uri, or a null stream from the resolver, nothing is written and an
        // IOException is raised.
        (uri ?: throw IOException("target uri is null")).let {
            (activity.contentResolver.openOutputStream(it) ?: throw IOException("output stream is null")).use { outputStream ->
                outputStream.write(info.data)
                outputStream.flush()
                Logger2.info("$logTag", "savePdfToUri success fileName=${info.realFileName} uri=$it")
            }
        }

    }

    /**
     * Chooses the toast text from three groups: uri saves, direct image saves and direct non-image
     * saves, each with a success string and a failure string. Nothing is shown when the app
     * context is null.
     */
    fun defaultCallbackOnlyShowToast(isUriSave: Boolean, mimeType: MIME, isSuccess: Boolean){
        ZmBaseApplication.getAppContext()?.let {
            ToastUtils.show(
                it.getString(
                    when {
                        isUriSave -> {
                            when{
                                isSuccess -> R.string.zm_wb_saved_succ_771868
                                else -> R.string.zm_wb_saved_fail_771868
                            }
                        }
                        MIME.isImage(mimeType) -> {
                            when{
                                isSuccess -> R.string.zm_mm_msg_saved_to_album
                                else -> R.string.zm_mm_msg_saved_to_album_failed_102727
                            }
                        }
                        else -> {
                            when{
                                isSuccess -> R.string.zm_wb_saved_to_download_succ_771868
                                else -> R.string.zm_wb_saved_to_download_fail_771868
                            }
                        }
                    }
                )
            )
        }
    }

    /**
     * Writes the bytes to the given uri inside the activity's lifecycleScope. If the fragment has
     * no activity, nothing runs and no callback fires. Any exception, not only IOException, is
     * reported as a failed uri save.
     */
    fun processCreateDocumentAction(uri: Uri) {
        fragment.activity?.run {
            lifecycleScope.launch {
                try {
                    saveToUri(this@run, uri)
                    callback(true, info.mimeType, true)
                } catch (e: Exception) {
                    Logger2.error(
                        logTag,
                        e,
                        "processCreateDocUri fail fileName=${info.realFileName} uri=$uri"
                    )
                    callback(true, info.mimeType, false)
                }
            }
        }
    }


    /**
     * 直接保存数据(系统文件管理器对图片、文档的统一管理)
     */

    private fun runDefaultAction() {
        // A fragment without an activity skips the whole save, including the callback.
        fragment.activity?.run {
            lifecycleScope.launch {
                // Permission is checked again inside the coroutine. Without it the save ends with
                // only a debug log and no callback.
                if (!ZmPermissionUIUtils.hasStoragePermission(this@run)) {
                    Logger2.debug(logTag, "saveFileByCustom no permission,return startToSave fileName=${info.realFileName}")
                    return@launch
                }
                Logger2.info("SaverFactory", "saveFileByCustom start saveFileByCustom $info")
                try {
                    // From Q on, the file goes through MediaStore. Earlier versions write with
                    // File I/O to the absolute targetDir.
                    if (ZmOsUtils.isAtLeastQ()) {
                        saveToExternalAboveQ(this@run,info)
                    } else {
                        saveToExternalBelowQ(info)
                    }
                    Logger2.debug(logTag, "saveFileByCustom name=${info.realFileName}, saved file successfully")
                    callback(false, info.mimeType, true)
                } catch (e: IOException) {
                    Logger2.error(logTag, e, "saveFileByCustom name=${info.realFileName}, saved file fail")
                    callback(false, info.mimeType, false)
                }
            }
        }

    }

    private suspend fun saveToExternalAboveQ(
        activity: FragmentActivity,
        info: Info,
    ) {
        val path = info.targetDir
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, info.realFileName)
            put(MediaStore.MediaColumns.MIME_TYPE, info.mimeType.format)
            put(MediaStore.MediaColumns.RELATIVE_PATH, path)
            // IS_PENDING set to 1 marks the item as still being written. The update after the
            // write sets it back to 0.
            put(MediaStore.MediaColumns.IS_PENDING, 1)
            put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis())
        }

        // Images go into the Images collection and everything else into Downloads, matching
        // targetDir's choice between DCIM and Downloads.
        val uri = when {
            MIME.isImage(info.mimeType) -> {
                activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            }
            else -> activity.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
        }

        // Throws IOException if insert returned null, before the pending flag is cleared.
        saveToUri(activity, uri)

        values.apply {
            // Clearing the values first means the update changes only IS_PENDING.
            clear()
            put(MediaStore.MediaColumns.IS_PENDING, 0)
        }

        uri?.let { activity.contentResolver.update(it, values, null, null) }
    }


    /**
     * Creates the directory if it is missing, then writes the file on the IO dispatcher. It then
     * asks the media scanner to index the file, using the image helper for images and the generic
     * scan for other types.
     */
    private suspend fun saveToExternalBelowQ(info: Info) {
        File(info.targetDir).apply {
            if (!exists()) { // 路径不存在，创建
                // The mkdirs result is not checked. If the directory is still absent, the
                // FileOutputStream below throws an IOException, which runDefaultAction reports as
                // a failure.
                this.mkdirs()
            }
        }
        val mediaFile = File(info.targetDir, info.realFileName)

        withContext(Dispatchers.IO) {
            FileOutputStream(mediaFile).use {
                it.write(info.data)
                it.flush()
            }
        }

        if (MIME.isImage(info.mimeType)) {
            ZmMimeTypeUtils.scanImageFile(ZmBaseApplication.getAppContext(), mediaFile)
        } else {
            FileUtils.scanFile(ZmBaseApplication.getAppContext(), mediaFile)
        }
    }
}
