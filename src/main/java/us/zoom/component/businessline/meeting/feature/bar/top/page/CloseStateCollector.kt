/*
 * Turns topbar events into host actions: a ClosePage event asks the page's host to close just the
 * fragment rather than more.
 */
package us.zoom.component.businessline.meeting.feature.bar.top.page

import kotlinx.coroutines.flow.FlowCollector
import us.zoom.proguard.ClosePageRequest
import us.zoom.proguard.ZmTopbarEvent

internal class CloseStateCollector(
    private val page: ZmTopbarPage,
) : FlowCollector<ZmTopbarEvent> {

    override suspend fun emit(value: ZmTopbarEvent) = handleState(state = value)

    private suspend fun handleState(state: ZmTopbarEvent) {
        // ClosePage is the only case handled, so any other event reaching this collector does
        // nothing.
        when (state) {
            is ZmTopbarEvent.ClosePage -> page.host.requestClosePage(
                ClosePageRequest(
                    closeFragmentOnly = true,
                )
            )
        }
    }
}
