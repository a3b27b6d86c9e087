package us.zoom.zmsg.message.send

import us.zoom.proguard.BuzzHandler
import us.zoom.proguard.Logger2
import us.zoom.proguard.MessageRequest
import us.zoom.proguard.RequestEmitter
import us.zoom.proguard.RequestInterceptor
import us.zoom.proguard.RequestProcessor
import us.zoom.proguard.SendResult
import us.zoom.zmsg.message.send.internal.ImagesAndFilesConversionInterceptor
import us.zoom.zmsg.message.send.processor.DraftItemProcessor
import us.zoom.zmsg.message.send.processor.FileAndTextProcessor

/**
 * The send chain of one request: the enabled interceptors run first, in order, each handing the
 * request on with proceed; then the processors, each working on the request its emitter holds,
 * sending its part to the messenger and proceeding with what is left. The end of the chain answers
 * with the last result reported (success when nothing was sent). After a fail no step runs.
 */
class MessageSendChain private constructor(
    start: MessageRequest,
    private val interceptors: List<RequestInterceptor>,
    processorsOf: (RequestEmitter) -> List<RequestProcessor>
) : RequestInterceptor.InterceptorChain, RequestProcessor.ProcessorChain {

    private val emitter = RequestEmitter(start)
    private val processors = processorsOf(emitter)
    private val buzz = BuzzHandler()
    private var current = start
    private var nextInterceptor = 0
    private var nextProcessor = 0
    private var reported: SendResult? = null
    private var failure: SendResult? = null

    override fun getRequest(): MessageRequest = current

    override fun getBuzz(): BuzzHandler = buzz

    override fun report(result: SendResult) {
        reported = result
    }

    override fun fail(errorCode: Int, cause: Throwable) {
        Logger2.e(TAG, "send of ${current.requestId} failed: $cause")
        failure = SendResult(current.sessionId, errorCode, current.requestId)
    }

    override fun proceed(request: MessageRequest): SendResult {
        failure?.let { return it }
        current = request
        while (nextInterceptor < interceptors.size) {
            val interceptor = interceptors[nextInterceptor++]
            if (interceptor.isEnabled) {
                return interceptor.intercept(this)
            }
        }
        if (nextProcessor < processors.size) {
            emitter.setRequest(request)
            return processors[nextProcessor++].process(this)
        }
        return reported ?: SendResult(request.sessionId, 0, request.requestId)
    }

    companion object {
        private const val TAG = "MessageSendChain"

        /** Sends request's text, files, images and videos to its session. */
        @JvmStatic
        fun send(request: MessageRequest): SendResult =
            MessageSendChain(request, listOf(ImagesAndFilesConversionInterceptor())) { listOf(FileAndTextProcessor(it)) }
                .proceed(request)

        /** Sends a draft item: at most one file, image or video, with its text. */
        @JvmStatic
        fun sendDraft(request: MessageRequest): SendResult =
            MessageSendChain(request, listOf(ImagesAndFilesConversionInterceptor())) { listOf(DraftItemProcessor(it)) }
                .proceed(request)
    }
}
