/*
 * Turns toolbar page events from a flow into host calls: a ClosePage event asks the host to close
 * the page.
 */
package us.zoom.component.businessline.meeting.feature.bar.tool.page

import kotlinx.coroutines.flow.FlowCollector
import us.zoom.proguard.ClosePageRequest
import us.zoom.proguard.PageHost
import us.zoom.proguard.ToolbarPageEvent

internal class PageCloseCollector(private val host: PageHost) : FlowCollector<ToolbarPageEvent> {

    override suspend fun emit(state: ToolbarPageEvent) {
        handleState(state)
    }

    private suspend fun handleState(event: ToolbarPageEvent) {
        // Only ClosePage leads to a call; every other event falls to the empty branch and is
        // ignored.
        when (event) {
            is ToolbarPageEvent.ClosePage -> {
                host.requestClosePage(ClosePageRequest(true))
            }

            else -> {}
        }
    }
}
