package us.zoom.proguard

import com.belrozo.videobox.confapp.gr.GRMgr
import com.belrozo.videobox.ptapp.ZmPTApp

import us.zoom.internal.BOController
import us.zoom.internal.jni.helper.ZoomMeetingSDKShareHelper

/**
 * The meeting state read from the meeting engine, used until the meeting installs its own provider.
 * The engine runs one kind of breakout room (MBO); the layout modes are set by the meeting screen.
 */
class DefaultMeetingStatusProvider : MeetingStatusProvider {
    var fullShareScreen = false
    var immersiveOn = false
    var immersiveShareMode = false
    var independentShareMode = false
    var proctoringMode = false
    var directShareClient = false

    override fun isInMbo(): Boolean = BOController.getInstance().getBOStatus() == 2 && BOController.getInstance().isInBOMeeting()

    override fun isInNewBo(): Boolean = false

    /** The webinar backstage is the green room of the engine. */
    override fun isInBackstage(): Boolean = GRMgr.getInstance().isInGR()

    override fun isInGR(): Boolean = GRMgr.getInstance().isInGR()

    override fun isGRShareEnabled(): Boolean = GRMgr.getInstance().isInGR()

    override fun isInFullShareScreen(): Boolean = fullShareScreen

    override fun isImmersiveOn(): Boolean = immersiveOn

    override fun isInImmersiveShareMode(): Boolean = immersiveShareMode

    override fun isIndependentShareMode(): Boolean = independentShareMode

    override fun isInProctoringMode(): Boolean = proctoringMode

    override fun isDirectShareClient(): Boolean = directShareClient

    override fun getMyUserId(confInstanceType: Int): Long = ZmPTApp.getInstance().getConfApp().getMyNodeId()

    override fun getShareSourceUserId(confInstanceType: Int, sessionType: Long): Long =
        ZoomMeetingSDKShareHelper.getInstance().getShareUserId(sessionType)
}
