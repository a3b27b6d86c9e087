/*
 * Sends a draft's single attachment on the Android main thread. If process is called on another
 * thread, it posts the work to the main thread; otherwise it runs the work inline. processRequest
 * rejects drafts with more than one item in a list, or with items in more than one list. It then
 * sends videos to handleVideoRequest and images or files straight to dispatch. Videos are
 * prepared, and clipped for requestType 6, in the activity's lifecycleScope under an 8000 ms
 * limit, then posted back to the main thread for dispatch. dispatch stores each request in the
 * shared emitter, emits it, reports the result and continues the chain with every attachment list
 * emptied.
 */
package us.zoom.zmsg.message.send.processor

import android.os.Handler
import android.os.Looper
import android.os.Message

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

import us.zoom.proguard.BuzzReceiver
import us.zoom.proguard.BuzzStrategy
import us.zoom.proguard.Logger
import us.zoom.proguard.MessageAttachment
import us.zoom.proguard.MessageRequest
import us.zoom.proguard.RequestEmitter
import us.zoom.proguard.RequestProcessor
import us.zoom.proguard.SendResult
import us.zoom.proguard.VideoUtils

/**
 * zmsg草稿項的發送操作
 */
class DraftItemProcessor(private val emitter: RequestEmitter) : RequestProcessor {
    
    companion object {
        private const val TAG = "DraftItemProcessor"
        const val ORDER = 0
    }

    override fun process(chain: RequestProcessor.ProcessorChain): SendResult {
        val request = emitter.getRequest()
        val handler = Handler(Looper.getMainLooper())

        // Off the main thread the caller gets errorCode 2 at once. The result of the posted
        // processRequest is then dropped, and the chain moves on only through what that call does
        // itself.
        return if (Looper.getMainLooper() == Looper.myLooper()) {
            processRequest(chain, request.isSupportVideoClip)
        } else {
            // 切回主线程处理
            Message.obtain(handler, Runnable {
                processRequest(chain, request.isSupportVideoClip)
            }).sendToTarget()
            SendResult(request.sessionId, errorCode = 2, requestId = request.requestId)
        }
    }

    /**
     * 草稿項圖片、文件、視頻發送工作流
     *
     * 当前限制: 草稿的所有项(附件)只携带一个, 否则直接返回.
     */
    private fun processRequest(chain: RequestProcessor.ProcessorChain, isSupportVideoClip: Boolean): SendResult {
        // This reads the request from the emitter, not from a parameter. On the posted path it is
        // the request the emitter holds when the runnable runs.
        val request = emitter.getRequest()
        val files = request.files
        val images = request.images
        val videos = request.videos
        val activity = request.activity
        val sessionDataPath = request.sessionDataPath

        // 1. dispatch前置检查
        if (files.size > 1) {
            Logger.warn(TAG, "[handleFilesAndImages] files' number exceeds 1.")
            return SendResult(request.sessionId, errorCode = 2, requestId = request.requestId)
        }
        if (images.size > 1) {
            Logger.warn(TAG, "[handleFilesAndImages] images' number exceeds 1.")
            return SendResult(request.sessionId, errorCode = 2, requestId = request.requestId)
        }
        if (videos.size > 1) {
            Logger.warn(TAG, "[handleFilesAndImages] videos' number exceeds 1.")
            return SendResult(request.sessionId, errorCode = 2, requestId = request.requestId)
        }

        // 2. 仅允许一种类型的对象，进行一个动作
        if (files.size == 1 && (images.isNotEmpty() || videos.isNotEmpty())
            || (images.size == 1 && (files.isNotEmpty() || videos.isNotEmpty()))
            || (videos.size == 1 && (images.isNotEmpty() || files.isNotEmpty()))) {
            // For example, one file plus one image fails here. A draft with no items at all passes
            // every check and reaches dispatch with empty lists.
            Logger.warn(TAG, "[handleFilesAndImages] Among files, images, and videos, only one set can contain only one element.")
            return SendResult(request.sessionId, errorCode = 2, requestId = request.requestId)
        }

        // 3. 具体流程
        return if (videos.isNotEmpty()) {  // 视频
            handleVideoRequest(chain, activity, isSupportVideoClip, sessionDataPath, videos)
        } else { // 图片、文件
            // dispatch gets a copy of the emitter's current request and then stores that copy back
            // into the emitter.
            dispatch(chain, emitter.getRequest().copy())
        }
    }

    private fun handleVideoRequest(
        chain: RequestProcessor.ProcessorChain,
        activity: FragmentActivity,
        isSupportVideoClip: Boolean,
        sessionDataPath: String,
        videos: MutableList<MessageAttachment>
    ): SendResult {
        val request = emitter.getRequest()

        // This buzz object is captured now and executed later inside the posted runnable, after
        // the reset below.
        val buzz = chain.getBuzz()

        // 新建带有Looper的handle对象
        val handler = Handler(Looper.getMainLooper())
        chain.getBuzz().reset()

        // 这里一开始先做了一个初步的过滤，防止context的lifecycle为结束周期
        if (!activity.isFinishing && !activity.isDestroyed) {
            // lifecycleScope的状态跟随activity的状态维护
            activity.lifecycleScope.launch {
                // If preparing and clipping take more than 8000 ms, the block is cancelled and
                // nothing is posted. In that case dispatch never runs; an error is logged and the
                // chain is failed with 14, after the caller already got errorCode 2.
                withTimeoutOrNull(8000L) {
                    // The original request is kept from before the coroutine started, so the
                    // session id and the copy made below both come from it.
                    val sessionId = request.sessionId
                    // 该类型的请求需要先剪辑视频
                    val videoList = if (request.requestType == 6) {
                        val origin = VideoUtils.prepareVideos(activity, sessionDataPath, videos)
                        // map changes each prepared item's path in place to the clipped result and
                        // returns the same objects.
                        origin.map { message ->
                            message.path = VideoUtils.clipVideo(
                                sessionId,
                                message.path,
                                message.startTime,
                                message.endTime,
                                isSupportVideoClip
                            )
                            message
                        }.toMutableList()
                    } else {
                        VideoUtils.prepareVideos(activity, sessionDataPath, videos)
                    }

                    // Posting back to the main looper makes the strategy and dispatch run on the
                    // main thread, as on the image and file path.
                    handler.sendMessage(Message.obtain(handler, Runnable {
                        // Files and images are replaced with empty lists, so only the prepared
                        // videos reach dispatch.
                        val request = request.copy(files = ArrayList(), images = ArrayList(), videos = videoList)
                        // A buzz that is not a BuzzReceiver falls back to BuzzStrategy.DEFAULT,
                        // which runs before dispatch.
                        val action = (buzz as? BuzzReceiver)?.strategy() ?: BuzzStrategy.DEFAULT
                        action.execute(buzz)
                        dispatch(chain, request)
                    }).apply {
                        // An asynchronous message is not held back by a sync barrier on the main
                        // looper's queue.
                        isAsynchronous = true
                    })
                } ?: run {
                    Logger.error(TAG, "[handleFilesAndImages]timeout, and canceled.")
                    chain.fail(14, RuntimeException("DraftItemProcessor handles with files and images failed(timeout)."))
                }
            }
        } else {
            // A finishing or destroyed activity fails the chain with 14 and also returns 14, so no
            // coroutine is started.
            chain.fail(
                14,
                RuntimeException("DraftItemProcessor handles with files and images failed(context's lifecycle has been ended up).")
            )
            return SendResult(
                request.sessionId,
                errorCode = 14,
                requestId = request.requestId
            )
        }

        // 视频在后台处理，这里先返回
        return SendResult(request.sessionId, errorCode = 2, requestId = request.requestId)
    }

    override fun dispatch(
        chain: RequestProcessor.ProcessorChain, newRequest: MessageRequest
    ): SendResult {
        // Setting newRequest first means any later getRequest call on this emitter returns it.
        emitter.setRequest(newRequest)
        val emitResult = emitter.emit(chain.getBuzz())
        // The next step receives the request with its files, images, videos and attachments all
        // emptied, while the emitter keeps the full request.
        val newChainRequest = newRequest.copy(
            files = mutableListOf(),
            images = mutableListOf(),
            videos = mutableListOf(),
            attachments = mutableListOf()
        )
        // The emit result is reported before the chain proceeds, so report always comes before any
        // later step.
        chain.report(emitResult)
        return chain.proceed(newChainRequest)
    }
    
}
