/*
 * Reports a change of the Simulive master video player from one join index to another, keeping
 * both indices and the meeting instance for onSimuliveMasterVideoPlayerChanged.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import kotlin.Function1 as Callback2
import kotlin.jvm.internal.Lambda
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class ZmMeetingUISinkOnSimuliveMasterVideoPlayerChanged1(
    private val confInstInfo: ConfInstInfo,
    private val oriJoinIndex: Int,
    private val nowJoinIndex: Int,
) : Lambda<Unit>(1), Callback2<MeetingUIObserver,Unit> {
    /**
     * The earlier index goes first and the current one second; swapping them would reverse the
     * change the observer sees.
     */
    override fun invoke(dispatchToObservers: MeetingUIObserver) {
        dispatchToObservers.onSimuliveMasterVideoPlayerChanged(confInstInfo, oriJoinIndex, nowJoinIndex)
    }
}
