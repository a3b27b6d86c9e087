package us.zoom.proguard

/** The binder the meeting service registers for the meeting business line and returns from onBind. */
class MeetingCallback : MeetingBinder.Stub()
