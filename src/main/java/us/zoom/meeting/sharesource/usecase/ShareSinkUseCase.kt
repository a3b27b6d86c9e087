/*
 * Receives share sink and share session events from the app's share event center. It turns them
 * into repository refreshes, subscriptions and callbacks to registered UI listeners. The instance
 * starts observing both observables in its constructor and detaches only when onCleared runs, so
 * each instance has to be cleared. Calls to the subscription helper interface are delegated to the
 * repository passed in. Events about the source lifecycle refresh the repository's sources,
 * content events fan out to listeners, spotlight changes run only when the session is ready, and a
 * barrier status change can disable sharing.
 */
package us.zoom.meeting.sharesource.usecase

import us.zoom.proguard.AppContext2 as AppContext
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.Logger2 as Logger
import us.zoom.proguard.MeetingUIObserver
import us.zoom.proguard.ShareSessionHelper
import us.zoom.proguard.ShareUIObserver as ShareSourceProvider
import us.zoom.proguard.ShareSourceRefreshReason
import us.zoom.proguard.ShareSourceRepository
import us.zoom.proguard.ShareSourceSubscription
import us.zoom.proguard.ShareSourceSubscriptionHelper
import us.zoom.proguard.NormalShareStatusListener as ShareUISinkListener
import us.zoom.share.base.ShareComponent

class ShareSinkUseCase(
    private val repository: ShareSourceRepository
) : ShareSourceSubscriptionHelper by repository,
    ShareSourceProvider,
    MeetingUIObserver {

    /**
     * UI listeners are notified in registration order, and the register and unregister checks keep
     * each listener in the list at most once.
     */
    private val listeners = arrayListOf<ShareUISinkListener>()

    init {
        // Observing starts at construction, so events can arrive before any listener is
        // registered, and those notifications reach an empty list.
        AppContext.getShareEventCenter().getSinkObservable().observe(this)
        AppContext.getShareEventCenter().getSessionObservable().observe(this)
    }

    companion object {
        private const val TAG = "ShareSinkUseCase"
    }

    /**
     * Empties the listener list and detaches from both observables, and no shown code attaches the
     * instance again, so it is not reusable after this call.
     */
    fun onCleared() {
        Logger.info(TAG, "[onCleared]")
        listeners.clear()
        stopSinkListener()
    }

    fun unregisterShareUISinkListener(listener: ShareUISinkListener) {
        Logger.info(TAG, "[unregisterShareUISinkNotificationListener]")
        // Removal happens only when the listener is present, so unregistering an unknown listener
        // does nothing.
        listeners.takeIf { it.contains(listener) }?.remove(listener)
    }

    fun registerShareUISinkListener(listener: ShareUISinkListener) {
        Logger.info(TAG, "[registerShareUISinkNotificationListener]")
        // Adding is skipped when the listener is already present, so registering twice still gives
        // one callback per event.
        listeners.takeIf { !it.contains(listener) }?.add(listener)
    }

    /**
     * Runs r only when the repository reports the share session ready for this conference instance
     * type; otherwise the action is dropped with a warning, not queued for later.
     */
    private fun runOnSessionReady(confInstInfo: ConfInstInfo, r: () -> Unit) {
        val type = confInstInfo.confInstType
        if (repository.isShareSessionReady(type)) {
            r()
        } else {
            Logger.warn(
                TAG,
                "[runOnSessionReady] share session no ready, confInstType:$type"
            )
        }
    }

    private fun stopSinkListener() {
        Logger.info(TAG, "[stopSinkListener]")
        AppContext.getShareEventCenter().getSinkObservable().unobserve(this)
        AppContext.getShareEventCenter().getSessionObservable().unobserve(this)
    }

    /**
     * Invokes block on each listener in turn, and an exception thrown by one listener stops
     * delivery to the listeners after it.
     */
    private fun notifyShareUISinks(block: ShareUISinkListener.() -> Unit) {
        listeners.forEach(block)
    }

    /**
     * The session helper reacts first, and then the repository rebuilds its source list.
     */
    override fun OnShareSessionCompleted(confInstInfo: ConfInstInfo) {
        Logger.info(TAG, "[OnShareSessionCompleted] confInstType:${confInstInfo.confInstType}")
        ShareSessionHelper.onShareSessionCompleted()
        repository.refreshShareSources(ShareSourceRefreshReason.SessionCompleted)
    }

    override fun OnShareSourceClosed(confInstInfo: ConfInstInfo, shareSourceId: Long) {
        Logger.info(
            TAG,
            "[OnShareSourceClosed] confInstType:${confInstInfo.confInstType}, shareSourceId:$shareSourceId"
        )
        // The source list is refreshed before the repository handles the closure.
        repository.refreshShareSources(ShareSourceRefreshReason.SourceClosed)
        repository.handleShareSourceClosed()
    }

    override fun OnNewShareSourceViewable(confInstInfo: ConfInstInfo, shareSourceId: Long) {
        Logger.info(
            TAG,
            "[OnNewShareSourceViewable] confInstType:${confInstInfo.confInstType}, shareSourceId:$shareSourceId"
        )
        repository.refreshShareSources(ShareSourceRefreshReason.NewShareSourceViewable)
        // After the refresh, subscribes to the screen share of the new source, keyed by conference
        // instance type and source id.
        repository.subscribe(
            ShareSourceSubscription.ScreenShareSubscription(
                confInstInfo.confInstType,
                shareSourceId
            )
        )
    }

    override fun OnFirstFrameReceived(confInstInfo: ConfInstInfo, shareSourceId: Long) {
        Logger.info(
            TAG,
            "[OnFirstFrameReceived] confInstType:${confInstInfo.confInstType}, shareSourceId:$shareSourceId"
        )
        // A first frame and a size change both reach listeners as onNormalShareContentSizeChanged.
        notifyShareUISinks { onNormalShareContentSizeChanged(confInstInfo.confInstType, shareSourceId) }
    }

    override fun OnShareSpotlightChanged(confInstInfo: ConfInstInfo, shareSourceId: Long) {
        Logger.info(
            TAG,
            "[OnShareSpotlightChanged] confInstType:${confInstInfo.confInstType}, shareSourceId:$shareSourceId"
        )
        // Spotlight changes are the only event in this class that is gated on session readiness.
        runOnSessionReady(confInstInfo) { repository.onShareSpotlightChanged(shareSourceId) }
    }

    override fun OnStartReceivingShareContent(confInstInfo: ConfInstInfo, shareSourceId: Long) {
        Logger.info(
            TAG,
            "[OnStartReceivingShareContent] confInstType:${confInstInfo.confInstType}, shareSourceId:$shareSourceId"
        )
        notifyShareUISinks { onNormalShareStartReceiving(confInstInfo.confInstType, shareSourceId) }
    }

    override fun OnShareContentSizeChanged(confInstInfo: ConfInstInfo, shareSourceId: Long) {
        Logger.info(
            TAG,
            "[OnShareContentSizeChanged] confInstType:${confInstInfo.confInstType}, shareSourceId:$shareSourceId"
        )
        notifyShareUISinks { onNormalShareContentSizeChanged(confInstInfo.confInstType, shareSourceId) }
    }

    /**
     * Every command other than the barrier one is ignored.
     */
    override fun OnConfStatusChanged(confInstInfo: ConfInstInfo, cmd: Int, ret: Long) {
        // Command 0xC1 carries a barrier change.
        if (cmd == 0xC1) {
            handleBarrierChanged(confInstInfo, ret)
        }
    }

    private fun handleBarrierChanged(confInstInfo: ConfInstInfo, ret: Long) {
        val shouldDisableShareByBarrier =
            ShareComponent.shareOutUtil.shouldDisableShareByBarrier(ret)

        Logger.info(
            TAG,
            "[handleBarrierChanged] confInstType:${confInstInfo.confInstType}, " +
                "ret:$ret, shouldDisableShareByBarrier:$shouldDisableShareByBarrier"
        )

        // Only a true result acts, and a false result leaves sharing as it is.
        if (shouldDisableShareByBarrier) {
            repository.disableShare()
        }
    }
}
