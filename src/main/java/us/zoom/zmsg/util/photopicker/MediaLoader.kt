/*
 * Queries MediaStore on a background thread for images, and optionally GIFs and videos, then
 * groups the rows into folders by bucket. start runs loadPhoto on the IO dispatcher and hands the
 * list to LoadCallback.onLoaded on the main thread, or reports a thrown error through onError.
 * loadPhoto files every kept row into its bucket folder and into an all-items folder, sorts the
 * bucket folders and puts the all-items folder first.
 */
package us.zoom.zmsg.util.photopicker

import T7.e_2
import android.database.Cursor
import android.os.CancellationSignal
import android.os.OperationCanceledException
import android.provider.MediaStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import us.zoom.libtools.ZmBaseApplication
import us.zoom.proguard.FileUtils
import us.zoom.proguard.Logger2
import us.zoom.proguard.PhotoFolder
import us.zoom.proguard.PhotoItem
import us.zoom.videomeetings.R
import java.io.Closeable

object MediaLoader {
    private const val TAG = "MediaLoader"
    private val FILES_URI = MediaStore.Files.getContentUri("external")
    private val PROJECTION = arrayOf(
        MediaStore.Files.FileColumns._ID,
        MediaStore.Files.FileColumns.DATA,
        MediaStore.Files.FileColumns.BUCKET_ID,
        MediaStore.Files.FileColumns.DATE_MODIFIED,
        MediaStore.Files.FileColumns.MIME_TYPE,
        MediaStore.Video.Media.DURATION,
        MediaStore.Files.FileColumns.SIZE
    )
    private const val SELECTION = (MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + " OR " +
            MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)

    /**
     * Argument order must match the placeholders in loadPhoto: the three fixed image types, then
     * the video pattern, then GIF. With both flags set the array is jpeg, png, jpg, video/%, gif;
     * with neither, it holds only the three image types.
     */
    private fun buildMimeTypes(isIncludeGIF: Boolean, isIncludeVideo: Boolean): Array<String> {
        val list = ArrayList<String>()
        list.add("image/jpeg")
        list.add("image/png")
        list.add("image/jpg")
        if (isIncludeVideo) {
            list.add("video/%")
        }
        if (isIncludeGIF) {
            list.add("image/gif")
        }
        return list.toTypedArray()
    }

    /**
     * Returns an empty list when no application context is available, and null when the query
     * yields no cursor.
     */
    private fun loadPhoto(isIncludeGIF: Boolean, isIncludeVideo: Boolean): List<PhotoFolder>? {
        val application = ZmBaseApplication.getAppContext() ?: return ArrayList()
        // The video clause uses LIKE, so the pattern video/% matches any video subtype such as
        // video/mp4; the GIF clause is an exact match.
        val selection = "(" + SELECTION + ")" +
                " AND (" + MediaStore.Files.FileColumns.MIME_TYPE + "=? or " +
                MediaStore.Files.FileColumns.MIME_TYPE + "=? or " +
                MediaStore.Files.FileColumns.MIME_TYPE + "=? " +
                (if (isIncludeVideo) "or ${MediaStore.Files.FileColumns.MIME_TYPE} like ? " else "") +
                (if (isIncludeGIF) "or ${MediaStore.Files.FileColumns.MIME_TYPE}=?" else "") +
                ")"

        Logger2.e(TAG, "photo query start")
        val cursor: Cursor? = try {
            application.contentResolver.query(
                FILES_URI, PROJECTION, selection,
                buildMimeTypes(isIncludeGIF, isIncludeVideo),
                MediaStore.Files.FileColumns.DATE_ADDED + " DESC", CancellationSignal()
            )
        } catch (e: Exception) {
            // Report cancellation through the androidx exception type
            if (e is OperationCanceledException) {
                throw androidx.core.os.OperationCanceledException()
            }
            throw e
        }
        // A null cursor ends the load with null, and start then calls neither onLoaded nor
        // onError.
        cursor ?: return null
        Logger2.e(TAG, "photo query end")

        val photoFolders = ArrayList<PhotoFolder>()
        val bucketIdMap = HashMap<String, PhotoFolder>()
        // Collects every kept row regardless of bucket; the string resource is used when a context
        // exists, with the literal as a fallback.
        val allImage = PhotoFolder(ZmBaseApplication.getAppContext()?.getString(R.string.zm_picker_all_image)
            ?: "All Images",
        )

        Logger2.e(TAG, "photo process start")
        try {
            val idIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
            val bucketIdIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.BUCKET_ID)
            val pathIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
            val sizeIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)
            val dataModifiedIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED)
            val mimeTypeIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE)
            // getColumnIndexOrThrow throws IllegalArgumentException for a missing column; the
            // finally block still closes the cursor, and start reports the error through onError.
            val durationIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)

            while (cursor.moveToNext()) {
                val id = cursor.getInt(idIndex)
                val bucketId = cursor.getString(bucketIdIndex)
                val path = cursor.getString(pathIndex)
                val size = cursor.getLong(sizeIndex)
                val dataModified = cursor.getLong(dataModifiedIndex)
                val mimeType = cursor.getString(mimeTypeIndex)
                val duration = cursor.getLong(durationIndex)

                // Rows with a size below 1 or without a path are skipped entirely, so they appear
                // in no folder, not even the all-items folder.
                if (size < 1 || path.isNullOrEmpty()) {
                    continue
                }
                val photo = PhotoItem(id, bucketId, path, size, dataModified, mimeType, duration)
                var photoFolder: PhotoFolder? = bucketIdMap[bucketId]
                // The first kept row of a bucket creates that bucket's folder, named through
                // FileUtils from the row's parent path; later rows reuse it through bucketIdMap.
                if (photoFolder == null) {
                    photoFolder = PhotoFolder()
                    photoFolder.setBucketId(photo.bucketId)
                    photoFolder.setName(FileUtils.getFileName(FileUtils.getParentPath(path)))
                    bucketIdMap[photo.bucketId] = photoFolder
                    photoFolders.add(photoFolder)
                }
                photoFolder.addPhoto(photo)
                allImage.addPhoto(photo)
            }
        } finally {
            closeQuietly(cursor)
        }
        // Folders with more photos come first
        photoFolders.sortWith { lhs: PhotoFolder, rhs: PhotoFolder ->
            val filterResult = rhs.getPhotoCount().compareTo(lhs.getPhotoCount())
            return@sortWith filterResult
        }
        // The all-items folder is inserted after the sort, so it stays first whatever its count.
        photoFolders.add(0, allImage)
        Logger2.e(TAG, "photo process end")
        return photoFolders
    }

    /** The order the function gives the two folders (negative: first before second). */
    @JvmStatic
    fun compare(compare: e_2, lhs: Any?, rhs: Any?): Int {
        // Throws ClassCastException when invoke returns something other than a Number; toInt
        // truncates fractional results toward zero.
        return (compare.invoke(lhs, rhs) as Number).toInt()
    }

    /**
     * Close failures are logged and swallowed, so they cannot replace a result or an exception
     * already in flight.
     */
    private fun closeQuietly(closeable: Closeable?) {
        if (closeable != null) {
            try {
                closeable.close()
            } catch (e: Exception) {
                Logger2.e(TAG, e.toString())
            }
        }
    }

    @JvmStatic
    fun start(resultCallback: LoadCallback, showGif: Boolean, isShowVideo: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val photoFolders = loadPhoto(showGif, isShowVideo)
                photoFolders?.let {
                    withContext(Dispatchers.Main) {
                        resultCallback.onLoaded(it)
                    }
                }
            } catch (throwable: Throwable) {
                Logger2.e(TAG, "$throwable")
                // onError runs on the IO dispatcher thread, whereas onLoaded is switched to the
                // main thread.
                resultCallback.onError(throwable.toString())
            }
        }
    }

    interface LoadCallback {
        fun onLoaded(photos: List<PhotoFolder>)
        fun onError(message: String)
    }
}
