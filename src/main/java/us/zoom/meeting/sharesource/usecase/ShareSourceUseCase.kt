/*
 * Bridges UI intents about share sources to a ShareSourceRepository. Status intents map either to
 * repository refreshes with a matching reason or to display and recommended-source updates.
 * Control and display intents return cold flows, whose bodies run only when collected and emit at
 * most one ShareSourceInfo. When choosing the display source, a pinned source is preferred over
 * the active one, and a value is emitted only when it differs from the caller's previous display
 * source. Construction registers the instance as a source change listener that forwards to the
 * repository, and onCleared unregisters it and releases the repository.
 */
package us.zoom.meeting.sharesource.usecase

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import us.zoom.proguard.ShareSourceChangedListener
import us.zoom.proguard.ShareSourceControlIntent
import us.zoom.proguard.ShareSourceInfo
import us.zoom.proguard.ShareSourceRefreshReason
import us.zoom.proguard.ShareSourceRepository
import us.zoom.proguard.ShareSourceStatusIntent
import us.zoom.proguard.ShareSourceSubscriptionHelper
import us.zoom.proguard.DisplayShareSourceIntent
import us.zoom.proguard.Logger2 as Logger

class ShareSourceUseCase(
    private val repository: ShareSourceRepository
) : ShareSourceSubscriptionHelper by repository,
    ShareSourceChangedListener {

    init {
        // onCleared removes this registration made during construction.
        registerShareSourceChangedListener(this)
    }

    companion object {
        private const val TAG = "ShareSourceUseCase"
    }

    /**
     * Forwards the info unchanged, including null.
     */
    override fun onShareSourceChanged(info: ShareSourceInfo?) {
        repository.onShareSourceChanged(info)
    }

    fun bindOwner(owner: FragmentActivity) {
        repository.bindOwner(owner)
    }

    fun handleShareSourceStatusChangedIntent(
        displayShareSource: ShareSourceInfo?,
        intent: ShareSourceStatusIntent
    ) {
        Logger.info(
            TAG,
            "[handleShareSourceStatusChangedIntent] display share source:$displayShareSource, intent:$intent"
        )
        // Each enabled or disabled pair maps to its own refresh reason, and intents not listed
        // fall into the empty else and do nothing.
        when (intent) {
            is ShareSourceStatusIntent.SourceStopped -> {
                repository.refreshShareSources(ShareSourceRefreshReason.SourceStopped)
            }

            is ShareSourceStatusIntent.SourceAborted -> {
                repository.refreshShareSources(ShareSourceRefreshReason.SourceAborted)
            }

            is ShareSourceStatusIntent.DisplayChanged -> {
                // Only the DisplayChanged branch uses displayShareSource, and the other branches
                // only log it.
                repository.onDisplayShareSourceChanged(displayShareSource)
            }

            is ShareSourceStatusIntent.RecommendedChanged -> {
                changeRecommendedShareSource(intent.info)
            }

            is ShareSourceStatusIntent.AudioChanged -> {
                if (intent.enabled) {
                    repository.refreshShareSources(ShareSourceRefreshReason.AudioEnabled)
                } else {
                    repository.refreshShareSources(ShareSourceRefreshReason.AudioDisabled)
                }
            }

            is ShareSourceStatusIntent.VideoChanged -> {
                if (intent.enabled) {
                    repository.refreshShareSources(ShareSourceRefreshReason.VideoEnabled)
                } else {
                    repository.refreshShareSources(ShareSourceRefreshReason.VideoDisabled)
                }
            }

            is ShareSourceStatusIntent.SharingChanged -> {
                if (intent.enabled) {
                    repository.refreshShareSources(ShareSourceRefreshReason.SharingEnabled)
                } else {
                    repository.refreshShareSources(ShareSourceRefreshReason.SharingDisabled)
                }
            }

            else -> {}
        }
    }

    /**
     * The repository is told the source changed before that source is stored as the recommended
     * one.
     */
    private fun changeRecommendedShareSource(info: ShareSourceInfo?) {
        Logger.info(
            TAG,
            "[changeRecommendedShareSource] info:$info"
        )
        repository.onShareSourceChanged(info)
        repository.setRecommendedShareSource(info)
    }

    /**
     * Nothing runs until the returned flow is collected, and each collection repeats the work.
     */
    fun handleShareSourceControlIntent(intent: ShareSourceControlIntent): Flow<ShareSourceInfo?> {
        return flow {
            Logger.info(
                TAG,
                "[handleShareSourceControlIntent] intent:$intent"
            )
            // Stop is matched by type and Cancel by equality, and both refresh the sources and
            // emit nothing, so the flow completes empty.
            when (intent) {
                is ShareSourceControlIntent.Stop,
                ShareSourceControlIntent.Cancel -> {
                    repository.refreshShareSources(ShareSourceRefreshReason.ControlRequested)
                }

                is ShareSourceControlIntent.SwitchSource -> {
                    val target = intent.info
                    // Passes this flow's collector so that the target is emitted only after the
                    // checks pass.
                    switchShareSource(target, this)
                }

                else -> {}
            }
        }
    }

    /**
     * Picks the source to display from the old display source and the intent, and emits it only
     * when it changes.
     */
    fun handleRefreshDisplayShareSourceIntent(
        oldDisplayShareSource: ShareSourceInfo?,
        intent: DisplayShareSourceIntent
    ): Flow<ShareSourceInfo?> {
        return flow {
            Logger.info(
                TAG,
                "[handleRefreshDisplayShareSourceIntent] oldDisPlayShareSource:$oldDisplayShareSource, intent:$intent"
            )
            when (intent) {
                is DisplayShareSourceIntent.Refresh,
                is DisplayShareSourceIntent.Restore -> {
                    // Refresh and Restore act the same way: the active source becomes the
                    // candidate, though a pinned source still wins.
                    val curActiveShareSource = repository.getActiveShareSource()
                    updateDisplayShareSubscriptionInfo(
                        collector = this,
                        oldDisplayShareSource = oldDisplayShareSource,
                        curActiveShareSource = curActiveShareSource
                    )
                }

                is DisplayShareSourceIntent.Replace -> {
                    // The pin is set before the update, which reads the pinned source back and
                    // prefers it over the candidate.
                    repository.setPinnedShareSource(intent.info)
                    updateDisplayShareSubscriptionInfo(
                        collector = this,
                        oldDisplayShareSource = oldDisplayShareSource,
                        curActiveShareSource = intent.info
                    )
                }

                is DisplayShareSourceIntent.Clear -> {
                    // Unpinning first lets the active source become the display source; for
                    // example, with A pinned and B active, Clear yields B.
                    repository.setPinnedShareSource(null)
                    val curActiveShareSource = repository.getActiveShareSource()
                    updateDisplayShareSubscriptionInfo(
                        collector = this,
                        oldDisplayShareSource = oldDisplayShareSource,
                        curActiveShareSource = curActiveShareSource
                    )
                }

                else -> {}
            }
        }
    }

    private suspend fun updateDisplayShareSubscriptionInfo(
        collector: FlowCollector<ShareSourceInfo?>,
        oldDisplayShareSource: ShareSourceInfo?,
        curActiveShareSource: ShareSourceInfo?
    ) {
        // A pinned source takes precedence. For example, with A pinned and B active, A is
        // displayed and A is emitted, because the collector receives the display source.
        val newDisplayShareSource = repository.getPinnedShareSource() ?: curActiveShareSource
        // Equal sources end here with no emit and no subscription change; for example, with old A
        // and new A, the flow completes without a value.
        if (oldDisplayShareSource == newDisplayShareSource) {
            Logger.info(TAG, "[updateDisplayShareSubscriptionInfo] no changes")
            return
        }
        // The display source is stored first, then the subscription moves from the old source to
        // the new one, and only then is the value emitted.
        repository.setDisplayShareSource(newDisplayShareSource)
        repository.updateDisplayShareSubscription(oldDisplayShareSource, newDisplayShareSource)
        collector.emit(newDisplayShareSource)
    }

    private suspend fun switchShareSource(
        target: ShareSourceInfo,
        collector: FlowCollector<ShareSourceInfo?>
    ) {
        // The active source read here is used only for the log, and the comparison below reads it
        // again.
        val curActiveShareSource = repository.getActiveShareSource()
        Logger.info(
            TAG,
            "[switchShareSource] switch share source from $curActiveShareSource to $target"
        )
        // Switching to the source that is already active emits nothing.
        if (repository.getActiveShareSource() == target) {
            Logger.warn(TAG, "[switchShareSource] same share source")
            return
        }
        // Only a target that the repository accepts as valid is emitted, and this method itself
        // changes no repository state.
        if (repository.isValidShareSource(target)) {
            collector.emit(target)
        } else {
            Logger.warn(TAG, "[switchShareSource] target info is invalid")
        }
    }

    /**
     * Delegates entirely to the repository.
     */
    fun synchronizeRecommendedShareSource() {
        Logger.info(TAG, "[synchronizeRecommendedShareSource]")
        repository.synchronizeRecommendedShareSource()
    }

    /**
     * Unregisters the listener before releasing the repository.
     */
    fun onCleared() {
        Logger.info(TAG, "[onCleard]")
        repository.unregisterShareSourceChangedListener(this)
        repository.release()
    }
}
