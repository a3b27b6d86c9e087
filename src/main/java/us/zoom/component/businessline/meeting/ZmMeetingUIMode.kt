package us.zoom.component.businessline.meeting

/** The meeting screen's layout family: the phone layout (pager of scenes) or the tablet layout (with a right panel). */
enum class ZmMeetingUIMode {
    PHONE,
    TABLET
}
