/*
 * Holds the reply to a query request and passes it to onQueryRequestResponseReceived. The reply is
 * a timeout flag, the answer text, a timestamp, an error message, an error code and the request
 * id.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class QueryRequestResponseDispatch(
    private val confInstInfo: ConfInstInfo,
    private val isTimeOut: Boolean,
    private val answerContent: String,
    private val timestamp: Long,
    private val errorMsg: String,
    private val errorCode: Int,
    private val reqId: String
): (MeetingUIObserver) -> Unit {
    /**
     * Argument order matters here: answerContent, errorMsg and reqId are all String, so putting
     * them in the wrong order would compile without any warning.
     */
    override fun invoke(observer: MeetingUIObserver) {
        observer.onQueryRequestResponseReceived(
            confInstInfo,
            isTimeOut,
            answerContent,
            timestamp,
            errorMsg,
            errorCode,
            reqId
        )
    }
}
