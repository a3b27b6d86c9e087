package us.zoom.proguard

/**
 * The outcome of sending a request: errorCode 0 is sent, 2 is still being processed, 14 is a
 * sender whose lifecycle has ended, any other value is a failure.
 */
data class SendResult(
    val sessionId: String,
    val errorCode: Int = 0,
    val requestId: String? = null
) {
    val isSuccess: Boolean
        get() = errorCode == 0

    companion object {
        const val ERROR_FAILED = 1

        /** A failed result for the session. */
        fun failed(sessionId: String): SendResult = SendResult(sessionId, errorCode = ERROR_FAILED)
    }
}
