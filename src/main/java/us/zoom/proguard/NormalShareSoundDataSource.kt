package us.zoom.proguard

import us.zoom.share.base.ShareComponent

/** The audio of a received normal (screen) share: only the displayed screen share is heard. */
class NormalShareSoundDataSource {
    private var heard: ShareSourceSubscription.ScreenShareSubscription? = null

    /** Hears [subscription] when it is a screen share and stops the audio heard before. */
    fun follow(subscription: ShareSourceSubscription?) {
        val target = subscription as? ShareSourceSubscription.ScreenShareSubscription
        val previous = heard
        if (previous?.instType == target?.instType && previous?.shareSourceId == target?.shareSourceId) {
            return
        }
        previous?.let { ShareComponent.shareCommonUtil.unsubscribeShareAudio(it.instType, it.shareSourceId) }
        target?.let { ShareComponent.shareCommonUtil.subscribeShareAudio(it.instType, it.shareSourceId) }
        heard = target
    }

    fun release() {
        follow(null)
    }
}
