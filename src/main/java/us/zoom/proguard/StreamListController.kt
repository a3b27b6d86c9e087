package us.zoom.proguard

import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePageController

/**
 * A page controller whose page shows the meeting's video streams: [onStreamsChanged] runs when the
 * page is prepared, when the conference is ready (event 8) and when users join, leave or change.
 */
abstract class StreamListController : ZmAbsComposePageController() {
    private companion object {
        const val CONF_READY_EVENT = 8
    }

    protected abstract fun onStreamsChanged()

    private val listener = object : MeetingUIObserver {
        override fun onConfStatusChangedCmd(confInstInfo: ConfInstInfo, cmd: Int, ret: Long) {
            if (cmd == CONF_READY_EVENT) onStreamsChanged()
        }

        override fun OnUserStatusChanged(confInstInfo: ConfInstInfo, eventType: Int, userId: Long, userAction: Int, isMyself: Boolean) {
            onStreamsChanged()
        }

        override fun OnBatchUserStatusChanged(
            confInstInfo: ConfInstInfo,
            eventType: Int,
            userIDArray: LongArray,
            uniqueUserIDArray: LongArray,
            userActionArray: IntArray,
            isMyselfArray: BooleanArray,
        ) {
            onStreamsChanged()
        }
    }

    override fun onPrepare() {
        super.onPrepare()
        AppContext2.callbacks().meetingObservers().observe(listener)
        onStreamsChanged()
    }

    override fun onClear() {
        super.onClear()
        AppContext2.callbacks().meetingObservers().unobserve(listener)
    }
}
