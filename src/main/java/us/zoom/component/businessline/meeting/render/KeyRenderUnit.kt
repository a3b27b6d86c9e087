/*
 * Creates the key render unit, which is flagged as key, disabled, has size type 0 and its own
 * MeetingRenderSession, and gets a fixed id in init.
 */
package us.zoom.component.businessline.meeting.render

import us.zoom.proguard.AppContext2
import us.zoom.proguard.MeetingRenderSession
import us.zoom.proguard.RenderApiProvider

class KeyRenderUnit : BaseMeetingRenderUnit(
    isKeyUnit = true,
    enableFlag = false,
    sizeType = 0,
    session = MeetingRenderSession(RenderApiProvider.get(AppContext2)),
) {
    init {
        setId("key_unit")
    }

    companion object {
        private const val TAG = "ZmKeyRenderUnit"
    }
}
