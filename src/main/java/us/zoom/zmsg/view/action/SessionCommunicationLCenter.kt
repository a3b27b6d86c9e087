/*
 * Passes one-shot actions between session screens through two shared flows. trigger checks the
 * parameter's type, wraps it in ActionEvent and emits it on the main dispatcher. subscribe
 * collects the matching flow inside a fragment's lifecycle scope. Both methods ignore actions
 * other than OPEN_COMMENT and SCROLL_BOTTOM. No event is replayed, so a subscriber must already be
 * collecting when trigger runs.
 */
package us.zoom.zmsg.view.action

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import us.zoom.proguard.ActionEvent
import us.zoom.proguard.Logger
import us.zoom.zmsg.sessionaction.CommunicationObserver
import us.zoom.zmsg.sessionaction.SessionCommunicateAction

internal object SessionCommunicationLCenter {
    private const val TAG = "SessionCommunicationLCenter"

    /**
     * With replay 0 and no extra buffer, emit returns at once and drops the event when nobody
     * collects; otherwise it suspends until every collector has taken it.
     */
    private val openCommentFlow = MutableSharedFlow<Any>(replay = 0)
    private val scrollBottomFlow = MutableSharedFlow<Any>(replay = 0)
    /**
     * Each emission runs in its own coroutine, so trigger returns before any collector sees the
     * event.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    private val lifecycleJobs = HashMap<Lifecycle, Job>()

    fun trigger(action: SessionCommunicateAction, any: Any) {
        Logger.i(TAG, "[trigger] starts to emit action:$action")
        when (action) {
            SessionCommunicateAction.OPEN_COMMENT -> scope.launch {
                // The type check runs inside the coroutine, so a wrong parameter type is only
                // logged and is never thrown to the caller.
                if (any is Intent) {
                    openCommentFlow.emit(ActionEvent(any))
                } else {
                    Logger.e(TAG, "[trigger] emit failed, causing by non-Intent type param.")
                }
            }

            SessionCommunicateAction.SCROLL_BOTTOM -> scope.launch {
                if (any is Boolean) {
                    scrollBottomFlow.emit(ActionEvent(any))
                } else {
                    Logger.e(TAG, "[trigger] emit failed, causing by non-Boolean type param.")
                }
            }

            else -> Unit
        }
    }

    fun subscribe(action: SessionCommunicateAction, fragment: Fragment, block: suspend (params: Any?) -> Unit) {
        val lifecycle = fragment.lifecycle
        when (action) {
            SessionCommunicateAction.OPEN_COMMENT -> {
                val job = lifecycle.coroutineScope.launch {
                    // block receives the ActionEvent wrapper, not the raw Intent or Boolean.
                    openCommentFlow.collect(block)
                }
                launchOnLifecycle(lifecycle, job)
            }

            SessionCommunicateAction.SCROLL_BOTTOM -> {
                val job = lifecycle.coroutineScope.launch {
                    scrollBottomFlow.collect(block)
                }
                launchOnLifecycle(lifecycle, job)
            }

            else -> Unit
        }
    }

    // Only the first job per lifecycle is tracked; it is cancelled when the observer fires.
    private fun launchOnLifecycle(lifecycle: Lifecycle, job: Job) {
        // A later subscribe on the same lifecycle still collects, but its job is not stored here;
        // lifecycle.coroutineScope cancels it on destroy.
        if (lifecycleJobs[lifecycle] != null) {
            return
        }
        lifecycleJobs[lifecycle] = job
        lifecycle.addObserver(object : CommunicationObserver() {
            override fun onLifecycleDestroyed(source: LifecycleOwner) {
                // Looks up the same lifecycle key stored above, then removes it so the map does
                // not hold destroyed lifecycles.
                lifecycleJobs[source.lifecycle]?.let {
                    it.cancel()
                    lifecycleJobs.remove(source.lifecycle)
                }
            }
        })
    }
}
