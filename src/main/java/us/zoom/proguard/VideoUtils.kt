package us.zoom.proguard

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaExtractor
import android.media.MediaMuxer
import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer

/** Prepares a request's attachments in the session's data folder before they are sent. */
object VideoUtils {

    /** The videos copied into the session folder (see [collectFiles]). */
    fun prepareVideos(context: Context, sessionDataPath: String, videos: List<MessageAttachment>): MutableList<MessageAttachment> =
        collectFiles(context, sessionDataPath, videos)

    /**
     * Each attachment as a local file of the session folder: local ones are kept, others are copied
     * there, and an image over maxImageFileSize (when that is above 0) is re-encoded as JPEG.
     * Sizes are read from the files.
     */
    fun collectFiles(
        context: Context,
        sessionDataPath: String,
        items: List<MessageAttachment>,
        maxImageFileSize: Long = 0L
    ): MutableList<MessageAttachment> {
        val dir = File(sessionDataPath.ifEmpty { context.cacheDir.absolutePath })
        dir.mkdirs()
        val used = HashSet<String>()
        return items.map { item ->
            val src = File(item.path)
            if (item.isLocal || !src.isFile) {
                item
            } else {
                var out = File(dir, src.name)
                var n = 0
                while (!used.add(out.absolutePath)) out = File(dir, "${++n}_${src.name}")
                if (out.absolutePath != src.absolutePath) src.copyTo(out, overwrite = true)
                if (maxImageFileSize > 0 && out.length() > maxImageFileSize) {
                    out = compress(out, File(dir, out.nameWithoutExtension + "_c.jpg")) ?: out
                }
                item.copy(path = out.absolutePath, size = out.length(), isLocal = true)
            }
        }.toMutableList()
    }

    private fun compress(src: File, dest: File): File? {
        val bitmap = BitmapFactory.decodeFile(src.absolutePath) ?: return null
        FileOutputStream(dest).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        return dest
    }

    /** Drops the attachments whose file is missing or empty. */
    fun validate(items: MutableList<MessageAttachment>) {
        items.removeAll { !File(it.path).isFile || File(it.path).length() == 0L }
    }

    /**
     * The part of the video between startTime and endTime (ms) as a new mp4 next to it; the path
     * unchanged when clipping is not supported, the range is empty or the clip fails.
     */
    fun clipVideo(sessionId: String, path: String, startTime: Long, endTime: Long, isSupportVideoClip: Boolean): String {
        if (!isSupportVideoClip || endTime <= startTime || !File(path).isFile) return path
        val out = File(File(path).parentFile, "${sessionId.hashCode()}_${startTime}_${endTime}_" + File(path).name)
        val extractor = MediaExtractor()
        var muxer: MediaMuxer? = null
        return try {
            extractor.setDataSource(path)
            muxer = MediaMuxer(out.absolutePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            val tracks = (0 until extractor.trackCount).associateWith { muxer.addTrack(extractor.getTrackFormat(it)) }
            muxer.start()
            val buffer = ByteBuffer.allocate(1 shl 20)
            val info = android.media.MediaCodec.BufferInfo()
            for ((track, outTrack) in tracks) {
                extractor.selectTrack(track)
                extractor.seekTo(startTime * 1000, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
                while (true) {
                    info.size = extractor.readSampleData(buffer, 0)
                    if (info.size < 0 || extractor.sampleTime > endTime * 1000) break
                    info.offset = 0
                    info.presentationTimeUs = extractor.sampleTime
                    info.flags = extractor.sampleFlags
                    muxer.writeSampleData(outTrack, buffer, info)
                    extractor.advance()
                }
                extractor.unselectTrack(track)
            }
            muxer.stop()
            out.absolutePath
        } catch (e: Exception) {
            Logger2.e("VideoUtils", "clipVideo failed: $e")
            out.delete()
            path
        } finally {
            extractor.release()
            try { muxer?.release() } catch (_: Exception) { }
        }
    }
}
