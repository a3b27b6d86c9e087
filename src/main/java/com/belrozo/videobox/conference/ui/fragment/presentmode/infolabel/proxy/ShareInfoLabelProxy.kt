package com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.proxy

/** Holds the latest waiting tip and share user name, and passes each change on to the panel view. */
class ShareInfoLabelProxy {

    var waitingInfo: String? = null
        private set

    var shareUserInfo: String? = null
        private set

    private var onChanged: ((ShareInfoLabelProxy) -> Unit)? = null

    /** [listener] gets the current values at once and again after every update. */
    fun bind(listener: (ShareInfoLabelProxy) -> Unit) {
        onChanged = listener
        listener(this)
    }

    fun updateWaitingInfo(data: String?) {
        waitingInfo = data
        onChanged?.invoke(this)
    }

    fun updateShareUserInfo(data: String?) {
        shareUserInfo = data
        onChanged?.invoke(this)
    }
}
