/*
 * Implements Function1 so that a CTA update, made of ctaID and an integer updateAction, can be
 * stored and later delivered to an observer through onRecvCTAUpdateMessage.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class CtaUpdateMessageDispatch(
    private val confInstInfo: ConfInstInfo,
    private val ctaID: String,
    private val updateAction: Int
) : Function1<MeetingUIObserver, Unit> {
    override fun invoke(observer: MeetingUIObserver) {
        observer.onRecvCTAUpdateMessage(confInstInfo, ctaID, updateAction)
    }
}
