/*
 * Turns toolbar show, hide, toggle and refresh requests into cold flows of ToolbarVisibilityState
 * values, using the repository's flags to decide whether anything is emitted. Each method builds
 * its flow when called, but the repository is read only when the flow is collected, so decisions
 * reflect state at collection time. A skipped request yields an empty flow rather than an error.
 * The toggle and auto-hide paths can emit two states in order: a show, then a hide carrying the
 * intent's delay.
 */
package us.zoom.meeting.toolbar.controller.usecase

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.flow
import us.zoom.proguard.Logger2
import us.zoom.proguard.ToolbarAutoHideIntent
import us.zoom.proguard.ToolbarDelayHideIntent
import us.zoom.proguard.ToolbarHideIntent
import us.zoom.proguard.ToolbarShowIntent
import us.zoom.proguard.ToolbarSwitchIntent
import us.zoom.proguard.ToolbarVisibilityRepository
import us.zoom.proguard.ToolbarVisibilityState

/**
 * Keeps no state of its own; every decision reads the injected repository.
 */
internal class ToolbarVisibilityControllerUseCase(
    private val toolbarVisibilityRepository: ToolbarVisibilityRepository
) {

    companion object {
        private const val TAG = "ToolbarVisibilityControllerUseCase"
    }

    /**
     * Called inside each flow body, so every emitted state carries the enabled flag as it is at
     * collection time.
     */
    private fun isEnabled() = toolbarVisibilityRepository.isEnabled()

    fun showToolbar(intent: ToolbarShowIntent) = flow<ToolbarVisibilityState> {
        // Menu and More depend on shouldShowToolbar, six event intents depend on canShowToolbar,
        // and any other intent is never skipped. For example, Chat with canShowToolbar false gives
        // skip true and the flow completes without emitting.
        val skip = when (intent) {
            is ToolbarShowIntent.Menu, is ToolbarShowIntent.More ->
                !toolbarVisibilityRepository.shouldShowToolbar()
            is ToolbarShowIntent.Share, is ToolbarShowIntent.Reaction,
            is ToolbarShowIntent.Join, is ToolbarShowIntent.Leave,
            is ToolbarShowIntent.Chat, is ToolbarShowIntent.Record ->
                !toolbarVisibilityRepository.canShowToolbar()
            else -> false
        }

        Logger2.e(TAG, "[showToolbar] intent:$intent, skip:$skip")
        if (!skip) {
            emit(
                ToolbarVisibilityState(
                    visible = true, enabled = isEnabled()
                )
            )
        }
    }

    fun hideToolbar(intent: ToolbarHideIntent) = flow<ToolbarVisibilityState> {
        // Hiding is skipped while hiding is blocked or multitask is showing, unless the intent is Empty
        var skip = (
                (toolbarVisibilityRepository.isHideBlocked() || toolbarVisibilityRepository.isMultitaskShowing())
                        && intent != ToolbarHideIntent.Empty
                )

        // Becomes the emitted state's force flag, so only Immediate intents produce a forced hide.
        var immediate = false
        when (intent) {
            is ToolbarHideIntent.Immediate -> {
                immediate = true
                // Immediate and Forced are also skipped when auto-hide is disallowed, even when
                // hiding is not blocked; e.g. Forced with canAutoHide false emits nothing.
                if (!toolbarVisibilityRepository.canAutoHide()) {
                    skip = true
                }
            }

            is ToolbarHideIntent.Forced -> {
                if (!toolbarVisibilityRepository.canAutoHide()) {
                    skip = true
                }
            }

            else -> Unit
        }

        Logger2.e(TAG, "[hideToolbar] intent:$intent, skip:$skip")
        if (!skip) {
            val state = ToolbarVisibilityState(
                visible = false, enabled = isEnabled(),
                force = immediate
            )
            emit(state)
        }
    }

    /**
     * The log runs when refreshToolbar is called, not when its flow is collected.
     */
    fun refreshToolbar() = run {
        Logger2.e(TAG, "[refreshToolbar]")
        flow {
            // Hiding takes priority over showing; if neither condition holds, the flow completes
            // empty.
            when {
                toolbarVisibilityRepository.shouldHideToolbar() -> emit(
                    ToolbarVisibilityState(
                        visible = false, enabled = isEnabled()
                    )
                )
                toolbarVisibilityRepository.shouldShowToolbar() || toolbarVisibilityRepository.isMultitaskShowing() -> {
                    // Only a toolbar that is not enabled gets a visible state here, still with
                    // enabled false; an enabled toolbar produces no emission.
                    if (!isEnabled()) {
                        Logger2.e(TAG, "[refreshToolbar] should show tool bar when refresh")
                        val state = ToolbarVisibilityState(
                            visible = true, enabled = false
                        )
                        emit(state)
                    }
                }
            }
        }
    }

    fun delayHideToolbar(intent: ToolbarDelayHideIntent) = flow<ToolbarVisibilityState> {
        // When delay-hide is blocked, the intent's delay is ignored and nothing is emitted.
        val skip = toolbarVisibilityRepository.isDelayHideBlocked()
        Logger2.e(TAG, "[delayHideToolbar] intent:$intent, skip:$skip")
        if (!skip) {
            val state = ToolbarVisibilityState(
                visible = false, enabled = isEnabled(),
                delay = intent.delay
            )
            emit(state)
        }
    }

    fun switchToolbarVisibility(intent: ToolbarSwitchIntent) = run {
        flow<ToolbarVisibilityState> {
            // Any of these three conditions turns the toggle into an unconditional hidden state,
            // whatever the current enabled flag.
            if (toolbarVisibilityRepository.isShowBlocked() || toolbarVisibilityRepository.isShowSuppressed()
                || toolbarVisibilityRepository.shouldHideToolbar()
            ) {
                Logger2.e(TAG, "[switchToolbarVisibility] can not show toolbar")
                emit(ToolbarVisibilityState(false, isEnabled()))
                return@flow
            }

            val multitaskShowing = toolbarVisibilityRepository.isMultitaskShowing()
            Logger2.e(TAG, "[switchToolbarVisibility] skip when multitask Showing")
            // While multitask is showing, the toggle emits nothing at all.
            if (multitaskShowing) {
                return@flow
            }

            val enabled = isEnabled()
            // Inverts the enabled flag: enabled true gives a hidden state with immediatelyHide
            // false; enabled false gives a visible state with immediatelyHide true, which may then
            // be followed by the delayed hide below.
            val visible = !enabled
            emit(ToolbarVisibilityState(visible, enabled, immediatelyHide = visible))

            // Schedule auto-hide after the toolbar has been shown
            if (visible && toolbarVisibilityRepository.canAutoHide()) {
                emit(
                    ToolbarVisibilityState(
                        visible = false, enabled = true,
                        delay = intent.delay
                    )
                )
            }


        }
    }

    /**
     * The visible state is emitted without checking any repository flag; the second, delayed
     * hidden state follows only when canAutoHide is true.
     */
    fun showToolbarWithAutoHide(intent: ToolbarAutoHideIntent) =
        run {
            Logger2.e(TAG, "[showToolbarWithAutoHide] intent:$intent")
            flow {
                emit(
                    ToolbarVisibilityState(
                        visible = true, enabled = isEnabled()
                    )
                )

                if (toolbarVisibilityRepository.canAutoHide()) {
                    emit(
                        ToolbarVisibilityState(
                            visible = false, enabled = isEnabled(),
                            delay = intent.delay
                        )
                    )
                }


            }
        }

    /**
     * A pure type check with no repository access: true for exactly eight show intents, false for
     * all others.
     */
    fun isToolbarIntent(intent: ToolbarShowIntent) = when (intent) {
        is ToolbarShowIntent.Start -> true
        is ToolbarShowIntent.Resume -> true
        is ToolbarShowIntent.Open -> true
        is ToolbarShowIntent.Close -> true
        is ToolbarShowIntent.Dismiss -> true
        is ToolbarShowIntent.Pause -> true
        is ToolbarShowIntent.Pin -> true
        is ToolbarShowIntent.Unpin -> true
        else -> false
    }

    /**
     * Only forwards the activity to the repository; this class keeps no reference to it.
     */
    fun bindToActivity(fragmentActivity: FragmentActivity) {
        toolbarVisibilityRepository.attachActivity(fragmentActivity)
    }
}
