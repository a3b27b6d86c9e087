/*
 * Records whether the query switch is enabled and reports that flag with confInstInfo to
 * onQuerySwitchStatusChanged on each observer the instance is invoked with.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class QuerySwitchStatusDispatch(
    private val confInstInfo: ConfInstInfo,
    private val enable: Boolean
): (MeetingUIObserver) -> Unit {
    override fun invoke(observer: MeetingUIObserver) {
        observer.onQuerySwitchStatusChanged(confInstInfo, enable)
    }
}
