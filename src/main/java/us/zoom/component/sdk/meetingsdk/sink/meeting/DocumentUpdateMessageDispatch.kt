/*
 * Stores a docID and an integer updateAction, and passes them with confInstInfo to
 * onRecvDocumentUpdateMessage for each observer the instance is invoked with.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class DocumentUpdateMessageDispatch(
    private val confInstInfo: ConfInstInfo,
    private val docID: String,
    private val updateAction: Int
) : Function1<MeetingUIObserver, Unit> {
    override fun invoke(observer: MeetingUIObserver) {
        observer.onRecvDocumentUpdateMessage(confInstInfo, docID, updateAction)
    }
}
