/*
 * Holds a summary-feature status change and forwards it unchanged to whichever MeetingUIObserver
 * invoke receives.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import kotlin.jvm.internal.Lambda
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class ZmMeetingUISinkOnSummaryFeatureOnStatusChanged1(
    private val confInstInfo: ConfInstInfo,
    private val summaryEnabled: Boolean
) : Lambda<Unit>(1), (MeetingUIObserver) -> Unit {
    /**
     * The fields are immutable, so each call repeats the same dispatch and one instance can serve
     * many observers.
     */
    override fun invoke(dispatchToObservers: MeetingUIObserver) {
        dispatchToObservers.onSummaryFeatureOnStatusChanged(confInstInfo, summaryEnabled)
    }
}
