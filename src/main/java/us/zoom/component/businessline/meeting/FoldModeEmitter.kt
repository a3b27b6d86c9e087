/*
 * Collects fold modes from the activity's window-layout flow. A null mode is dropped; any other
 * mode is stored in the activity's state and then passed to each non-null page.
 */
package us.zoom.component.businessline.meeting

import kotlinx.coroutines.flow.FlowCollector
import us.zoom.component.clientbase.uicore.ScreenFoldMode

internal class FoldModeEmitter(private val activity: ZmMainMeetingActivity) :
    FlowCollector<ScreenFoldMode?> {
        override suspend fun emit(mode: ScreenFoldMode?) {
            mode?.let {
                activity.screenFoldMode.value = it
                for(page in activity.allPages) {
                    page?.onScreenFoldModeChanged(it)
                }
            }
        }
}
