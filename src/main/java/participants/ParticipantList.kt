package participants

/**
 * The in-meeting screens that follow breakout-room events. The IBOAdminEvent handler built around
 * this list (app.meeting.MultiTypeHandler) passes each event to every screen in [listeners].
 */
class ParticipantList {
    @JvmField
    val listeners: ArrayList<Any> = ArrayList()
}
