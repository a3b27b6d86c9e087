package us.zoom.proguard

import us.zoom.component.businessline.meeting.api.enums.IZmMeetingState

/** The meeting's lifecycle in the meeting process: starts and releases the meeting, tells its state. */
interface MeetingLifecycleApi {
    fun initMeeting(commandLine: String, processType: Int)

    fun releaseMeeting()

    fun getState(): IZmMeetingState

    /** Starts the meeting as the meeting service's launcher: the same as [initMeeting]. */
    fun start(commandLine: String, processType: Int) = initMeeting(commandLine, processType)

    /** Stops the meeting as the meeting service's launcher: the same as [releaseMeeting]. */
    fun stop() = releaseMeeting()

    /** The state the meeting screen reads; the same as [getState]. */
    fun getCurrentState(): IZmMeetingState = getState()
}
