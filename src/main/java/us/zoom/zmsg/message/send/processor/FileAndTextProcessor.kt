/*
 * Prepares a request's files, videos and images on a background thread, then passes the updated
 * request down the processor chain. process makes sure handleFilesAndImages runs on the main
 * looper. That method checks the activity is still alive and launches an IO coroutine that
 * collects and validates the lists. It then posts sendProcessedRequest back to the main looper,
 * which runs the buzz strategy and calls dispatch. The emitter's request is shared state: it is
 * read when work starts and replaced in dispatch.
 */
package us.zoom.zmsg.message.send.processor

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import us.zoom.proguard.BuzzHandler
import us.zoom.proguard.BuzzReceiver
import us.zoom.proguard.BuzzStrategy
import us.zoom.proguard.Logger2
import us.zoom.proguard.MessageAttachment
import us.zoom.proguard.MessageRequest
import us.zoom.proguard.RequestEmitter
import us.zoom.proguard.RequestProcessor
import us.zoom.proguard.SendResult
import us.zoom.proguard.VideoUtils

open class FileAndTextProcessor(val emitter: RequestEmitter) : RequestProcessor {

    /**
     * On the main thread the result of handleFilesAndImages is returned directly. From any other
     * thread the work is posted and a result with errorCode 2 is returned at once.
     */
    override fun process(chain: RequestProcessor.ProcessorChain): SendResult {
        val ii = emitter.request
        val handler = Handler(Looper.getMainLooper())

        return if (Looper.getMainLooper() == Looper.myLooper()) {
            handleFilesAndImages(chain, ii.isSupportVideoClip)
        } else {
            // Not on the UI thread: hand the work over to the main looper.
            Message.obtain(handler) {
                handleFilesAndImages(chain, ii.isSupportVideoClip)
            }.sendToTarget()
            // The posted call's own result is dropped. Later outcomes reach the caller only
            // through the chain's report, fail or proceed.
            SendResult(ii.sessionId, errorCode = 2, requestId = ii.requestId)
        }
    }

    /**
     * The new request is stored in the emitter before emit runs, and emit's result is reported
     * before the chain proceeds. The copy passed on has files, images, videos and attachments
     * emptied, so later processors do not get these lists.
     */
    override fun dispatch(chain: RequestProcessor.ProcessorChain, newRequest: MessageRequest): SendResult {
        emitter.setRequest(newRequest)
        val yo = emitter.emit(chain.getBuzz())
        val ii = newRequest.copy(
            files = mutableListOf(),
            images = mutableListOf(),
            videos = mutableListOf(),
            attachments = mutableListOf()
        )
        chain.report(yo)
        return chain.proceed(ii)
    }

    private fun handleFilesAndImages(
        chain: RequestProcessor.ProcessorChain,
        isSupportVideoClip: Boolean
    ): SendResult {
        // This reads emitter.request at call time, not the request seen in process.
        val request = emitter.request
        val files = request.files
        val videos = request.videos
        val images = request.images
        val activity = request.activity
        val sessionDataPath = request.sessionDataPath
        val maxImageFileSize = request.maxImageFileSize
        val handler = Handler(Looper.getMainLooper())
        // The buzz handler is captured here so the main-looper callback uses the same instance
        // after the IO work.
        val buzz = chain.getBuzz()
        val processor = this
        // reset() runs even when the lifecycle check below then fails.
        chain.getBuzz().reset()

        // A finishing or destroyed activity fails the chain with 14 and returns at once, and no
        // coroutine is launched.
        return if (activity.isFinishing || activity.isDestroyed) {
            chain.fail(14, RuntimeException("FileAndTextProcessor handles with files and images failed(context's lifecycle has been ended up)."))
            SendResult(request.sessionId, errorCode = 14, requestId = request.requestId)
        } else {
            // The coroutine lives in the activity's lifecycleScope, so it is cancelled along with
            // that lifecycle.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                // Gives up when preparing the attachments takes longer than 8 seconds.
                val result = withTimeoutOrNull(8000L) {
                    val attachments = VideoUtils.collectFiles(activity, sessionDataPath, files)
                    VideoUtils.validate(attachments)

                    val s = request.sessionId

                    // Only type 6 gets each video clipped to its range. Otherwise the videos are
                    // collected unchanged.
                    val clippedVideos = if (request.requestType == 6) {
                        val list = VideoUtils.collectFiles(activity, sessionDataPath, videos)
                        val z = isSupportVideoClip
                        // Each entry is changed in place: its path is replaced by the path
                        // clipVideo returns for its startTime and endTime.
                        list.map { p ->
                            p.path = VideoUtils.clipVideo(
                                s,
                                p.path,
                                p.startTime,
                                p.endTime,
                                z
                            )
                            p
                        }.toMutableList()
                    } else {
                        VideoUtils.collectFiles(activity, sessionDataPath, videos)
                    }

                    // Images are collected with the maxImageFileSize limit and then validated,
                    // like the files above.
                    val compressedImages = VideoUtils.collectFiles(activity, sessionDataPath, images, maxImageFileSize)
                    VideoUtils.validate(compressedImages)

                    val ii = request
                    val bb1 = buzz

                    Message.obtain(handler) {
                        sendProcessedRequest(
                            ii,
                            attachments,
                            compressedImages,
                            clippedVideos,
                            bb1,
                            processor,
                            chain
                        )
                    }.apply {
                        // An asynchronous message is not held back by synchronization barriers on
                        // the main looper.
                        isAsynchronous = true
                    }.let {
                        // The block's value is sendMessage's Boolean. So result is non-null
                        // whenever the block finishes, even when posting returns false; only a
                        // timeout gives null.
                        handler.sendMessage(it)
                    }
                }

                // On timeout the block is cancelled and nothing is posted. The timeout is logged
                // and the chain is failed on the main looper.
                if (result == null) {
                    Logger2.e(TAG, "[handleFilesAndImages]timeout, and canceled.")
                    handler.post {
                        chain.fail(14, RuntimeException("FileAndTextProcessor handles with files and images failed(timeout)."))
                    }
                }
            }
            // This errorCode 2 result is returned before the IO work ends; the final outcome goes
            // through the chain.
            SendResult(request.sessionId, errorCode = 2, requestId = request.requestId)
        }
    }

    companion object {

        private const val TAG = "FileAndTextProcessor"

        private const val MAX_FILE_SIZE = 100 * 1024 * 1024

        /**
         * Runs on the main looper. The copy replaces files, images and videos only; attachments
         * stay as they were until dispatch empties them.
         */
        private fun sendProcessedRequest(
            request: MessageRequest,
            files: MutableList<MessageAttachment>,
            images: MutableList<MessageAttachment>,
            videos: MutableList<MessageAttachment>,
            buzz: BuzzHandler,
            processor: FileAndTextProcessor,
            chain: RequestProcessor.ProcessorChain
        ): SendResult {
            val ii1 = request.copy(
                files = files,
                images = images,
                videos = videos
            )

            val bb3 = buzz as? BuzzReceiver
            // If buzz is not a BuzzReceiver, or its strategy is null, BuzzStrategy.DEFAULT runs
            // instead.
            val sy1 = bb3?.strategy() ?: BuzzStrategy.DEFAULT
            sy1.execute(buzz)

            return processor.dispatch(chain, ii1)
        }
    }
}
