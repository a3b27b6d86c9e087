/*
 * Fills in the size of every non-local image whose size is zero or below, reading it from the file
 * at its path. It then moves each image larger than 8 MiB (8388608 bytes) into the request's
 * files, as a copy with messageType 5. Finally it passes the same request down the chain, so later
 * steps see both edited lists.
 */
package us.zoom.zmsg.message.send.internal

import us.zoom.proguard.FileUtils
import us.zoom.proguard.Logger
import us.zoom.proguard.RequestInterceptor
import us.zoom.proguard.SendResult

/**
 * 補全大小未知的圖片的size，並把大於8M的圖片轉到files中發送
 */
class ImagesAndFilesConversionInterceptor : RequestInterceptor {

    companion object {
        private const val TAG = "ImagesAndFilesConversionInterceptor"
        const val ORDER = 0
    }

    override fun isEnabled(): Boolean {
        return true
    }

    override fun intercept(chain: RequestInterceptor.InterceptorChain): SendResult {
        val request = chain.request
        // An empty session id ends the chain here, before any image size or list is touched.
        if (request.sessionId.isEmpty()) {
            Logger.warn(TAG, "sessionId is null.")
            return SendResult.failed("")
        }

        val images = request.images
        val files = request.files

        // 處理那些傳入進來，文件大小不知道的圖片，進行size賦值
        images.filter { !it.isLocal }
            .filter { it.size <= 0 }
            .forEach {
                it.size = FileUtils.getFileSize(it.path)
            }

        // The comparison is strict: an image of exactly 8388608 bytes stays in images, while
        // 8388609 moves to files.
        val imagesSizeGreaterThanLimited = images.filter { it.size > 8388608L }
            .map { it.copy(messageType = 5) }

        // 先把所有的大于8M的图片加到Files里面
        files.addAll(imagesSizeGreaterThanLimited)

        // 再把所有的大于8M的图片从images里面移除
        images.removeAll { it.size > 8388608L }

        return chain.proceed(request)
    }
}
