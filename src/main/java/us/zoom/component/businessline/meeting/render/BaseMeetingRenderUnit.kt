/*
 * Adds to the base render unit the conference instance it renders for, and a way to move the unit
 * to another instance through a MeetingRenderSession. A switch stops the unit first. When the
 * switch succeeds, it re-applies the aspect mode, background color, background removal and corner
 * radius.
 */
package us.zoom.component.businessline.meeting.render

import us.zoom.common.render.units.ZmBaseRenderUnit
import us.zoom.proguard.AppContext2
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.ContextHelper
import us.zoom.proguard.MeetingRenderSession
import us.zoom.proguard.RenderSession

abstract class BaseMeetingRenderUnit(
    isKeyUnit: Boolean,
    enableFlag: Boolean,
    sizeType: Int,
    session: RenderSession
) : ZmBaseRenderUnit(
    isKeyUnit,
    enableFlag,
    0,
    sizeType,
    0,
    0,
    session,
) {
    /**
     * Starts as the default instance and is replaced only by a successful switchConfInstInfo.
     */
    var confInstInfo: ConfInstInfo = ContextHelper.getDefaultConfInstInfo(AppContext2)

    fun switchConfInstInfo(newConfInst: ConfInstInfo): Boolean {
        // Returns false while mRenderInfo is zero, so the unit's render info must be set up before
        // it can switch.
        if (mRenderInfo == 0L) return false
        newConfInst.getRealInstInfo()
        if (confInstInfo == newConfInst) return true
        // The unit is stopped and its render is cleared before the session moves it, even if the
        // switch then fails and confInstInfo stays unchanged.
        stopRunning(true)
        val switchResult = (mSession as? MeetingRenderSession)?.switchConfInst(this, newConfInst) ?: false
        if (switchResult) {
            confInstInfo = newConfInst
            // re-apply the render settings after switching to the new conference instance
            setAspectMode(mAspectMode)
            setBackgroundColor(mBgColor)
            setRemoveRendererBackground(mEnableRemoveBg)
            setRoundCorner(mRoundCornerRadius)
        }
        return switchResult
    }

    companion object {
        private const val TAG = "ZmBaseMeetingRenderUnit"
    }


}
