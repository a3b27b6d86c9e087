package us.zoom.proguard

import us.zoom.component.businessline.meeting.feature.pip.ZmConfPipAPI

/** The meeting's picture-in-picture: one API per process, and the controller the meeting screen opens it with. */
object PipManager {
    val pipApi: ConfPipApi by lazy { ZmConfPipAPI() }

    val pipController: PipActionController
        get() = pipApi.getPipActionController()
}
