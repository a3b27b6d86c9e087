package us.zoom.proguard

import us.zoom.component.sdk.meetingsdk.sink.meeting.ZmMeetingUISink
import us.zoom.component.sdk.meetingsdk.sink.share.ZmShareUISink

/** Where share code joins the engine's events: the share sink and the conference (session) sink. */
object ShareEventCenter {
    fun getSinkObservable(): ObservableSink<ShareUIObserver> = ZmShareUISink

    fun getSessionObservable(): ObservableSink<MeetingUIObserver> = ZmMeetingUISink
}
