package us.zoom.component.clientbase.uicore.compose

import android.content.Context
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import us.zoom.proguard.Logger2

/**
 * Abstract base class for managing the lifecycle of Compose pages in the Zoom application.
 *
 * This class provides a state machine for page lifecycle management, including:
 * - Preparation and initialization
 * - Loading and data fetching
 * - Activation and deactivation
 * - Unloading and cleanup
 * - Resource clearing
 *
 * The controller manages coroutine scopes for different lifecycle phases:
 * - [activeScope] - Cancelled on deactivation, used for active page operations
 * - [clearScope] - Cancelled on clear, used for cleanup operations
 *
 * **Lifecycle state transitions:**
 * ```
 * Unprepared -> Prepared -> Loaded -> Activated
 *                                      |
 *                                      v
 *                                  Deactivated -> Unloaded -> Cleared
 * ```
 *
 * **Example:**
 * ```kotlin
 * class MainPageController(context: Context) : ZmAbsComposePageController() {
 *     override val context: Context = context
 * 
 *     override fun onLoad() {
 *         super.onLoad()
 *         // Load data
 *     }
 * 
 *     override fun onActivate() {
 *         super.onActivate()
 *         // Start listening to updates
 *     }
 * }
 * ```
 */
abstract class ZmAbsComposePageController {

    companion object {
        private const val TAG = "ZmAbsComposePageController"
    }

    /**
     * Represents the current lifecycle state of the page.
     */
    enum class State {
        /**
         * Transitions are gated by explicit state checks, not by declaration order. Cleared can
         * return to Prepared.
         */
        Unprepared, Prepared, Loaded, Activated, Deactivated, Unloaded, Cleared
    }

    /**
     * The Android context for this controller.
     */
    abstract val context: Context?

    /**
     * Coroutine scope that is cancelled when the page is deactivated.
     * Use this scope for operations that should only run while the page is active.
     */
    val activeScope = MainScope()

    /**
     * Coroutine scope that is cancelled when the page is cleared.
     * Use this scope for cleanup operations and final operations.
     */
    val clearScope = MainScope()

    /**
     * The current lifecycle state of the page.
     */
    private var state: State = State.Unprepared

    /**
     * Logs a message with the controller's class name prefix.
     *
     * @param message The message to log
     */
    private fun logMessage(message: String) {
        Logger2.log(TAG, "(${javaClass.simpleName})->$message")
    }

    /**
     * Ensures the page is prepared and activated.
     *
     * This method transitions the state to [State.Activated] and executes
     * [onActivate] if the current state allows it.
     */
    private fun ensureActivated() {
        // From Unprepared this runs onPrepare, onLoad and onActivate in one call. From Deactivated
        // it runs only onActivate, since loaded data is kept. From Activated it does nothing.
        ensurePrepared()
        ensureLoaded()
        if (state == State.Loaded || state == State.Deactivated) {
            onActivate()
            state = State.Activated
        }
    }

    /**
     * Destroys the page controller.
     *
     * This method:
     * 1. Ensures the page is deactivated
     * 2. Ensures the page is unloaded
     * 3. If prepared or unloaded, executes [onClear] and cancels the clear scope
     * 4. Transitions state to [State.Cleared]
     */
    private fun destroy() {
        // Only Prepared or Unloaded reach onClear. From Unprepared or Cleared this does nothing.
        ensureDeactivated()
        ensureUnloaded()
        if (state == State.Prepared || state == State.Unloaded) {
            onClear()
            // onClear runs before this cancel, so clearScope's jobs are still alive during
            // onClear.
            clearScope.coroutineContext.cancelChildren()
            state = State.Cleared
        }
    }

    /**
     * Ensures the page is deactivated.
     *
     * This method transitions the state to [State.Deactivated] and:
     * - Executes [onDeactivate]
     * - Cancels the [activeScope] to stop all active operations
     *
     * Can only deactivate if the current state is [State.Loaded] or [State.Activated].
     */
    private fun ensureDeactivated() {
        // A Loaded controller that was never activated also passes here, so onDeactivate can run
        // without a preceding onActivate. onDeactivate runs before activeScope is cancelled.
        if (state == State.Loaded || state == State.Activated) {
            onDeactivate()
            activeScope.coroutineContext.cancelChildren()
            state = State.Deactivated
        }
    }

    /**
     * Ensures the page is loaded.
     *
     * This method transitions the state to [State.Loaded] and executes [onLoad].
     * Can load if the current state is [State.Prepared] or [State.Unloaded].
     */
    private fun ensureLoaded() {
        ensurePrepared()
        // Deactivated is not reloaded; onLoad runs only on the first load or after an unload.
        if (state == State.Prepared || state == State.Unloaded) {
            onLoad()
            state = State.Loaded
        }
    }

    /**
     * Ensures the page is prepared.
     *
     * This method transitions the state to [State.Prepared] and executes [onPrepare].
     * Can prepare if the current state is [State.Unprepared] or [State.Cleared].
     */
    private fun ensurePrepared() {
        // Cleared re-enters Prepared, so onPrepare can run more than once in a controller's life.
        if (state == State.Unprepared || state == State.Cleared) {
            onPrepare()
            state = State.Prepared
        }
    }

    /**
     * Ensures the page is unloaded.
     *
     * This method:
     * 1. Ensures the page is deactivated
     * 2. If loaded or deactivated, executes [onUnload] and transitions state to [State.Unloaded]
     *
     * Can only unload if the current state is [State.Loaded] or [State.Deactivated].
     */
    private fun ensureUnloaded() {
        ensureDeactivated()
        // Coming from Loaded or Activated, onUnload always follows an onDeactivate in the same
        // call.
        if (state == State.Loaded || state == State.Deactivated) {
            onUnload()
            state = State.Unloaded
        }
    }

    /**
     * Called when the page is prepared.
     *
     * Subclasses can override this to perform preparation operations.
     * Note: Use [context] if you need access to the Android context.
     */
    open fun onPrepare() {
        logMessage("onPrepare")
    }

    /**
     * Called when the page is loaded.
     *
     * Subclasses can override this to load data. If it's necessary to
     * prevent repeated calls to data loading, we recommend implementing a data status flag.
     */
    open fun onLoad() {
        logMessage("onLoad")
    }

    /**
     * Called when the page is activated.
     *
     * Subclasses can override this to start listening to updates or
     * perform operations that should only run while the page is active.
     */
    open fun onActivate() {
        logMessage("onActivate")
    }

    /**
     * Called when the page is deactivated.
     *
     * Subclasses can override this to stop listening to updates or
     * clean up active operations.
     */
    open fun onDeactivate() {
        logMessage("onDeactivate")
    }

    /**
     * Called when the page is unloaded.
     *
     * Subclasses can override this to free resources or perform cleanup
     * while keeping the page structure intact.
     */
    open fun onUnload() {
        logMessage("onUnload")
    }

    /**
     * Called when the page is cleared.
     *
     * Subclasses can override this to perform final cleanup operations.
     */
    open fun onClear() {
        logMessage("onClear")
    }

    /**
     * Activates the page.
     *
     * This method transitions the page to the activated state, preparing
     * and loading the page if necessary.
     */
    fun activate() {
        // Calling this on an already Activated controller changes nothing.
        ensureActivated()
    }

    /**
     * Deactivates the page.
     *
     * If the page is currently activated, it will be deactivated.
     * Otherwise, the page is ensured to be loaded.
     */
    fun deactivate() {
        // Used for preloading. From Activated it deactivates without unloading. From Unprepared,
        // Prepared, Unloaded or Cleared it loads without activating. From Loaded or Deactivated it
        // does nothing.
        if (state == State.Activated) {
            ensureDeactivated()
        } else {
            ensureLoaded()
        }
    }

    /**
     * Unloads the page.
     *
     * This method unloads the page and, if a clear was previously requested,
     * clears the page and cancels the clear scope.
     */
    fun unload() {
        // From Unprepared, Prepared, Unloaded or Cleared the unload itself does nothing, but a
        // pending clear is still handled.
        ensureUnloaded()
        if (_pendingClear) {
            // The flag is reset even when destroy finds nothing to clear, for example in
            // Unprepared.
            destroy()
            _pendingClear = false
        }
    }

    /**
     * Flag indicating whether a clear operation is pending.
     *
     * Set by [requestClear] and used by [unload] to determine
     * whether to destroy the page after unloading.
     */
    private var _pendingClear = false

    /**
     * Requests to clear the page.
     *
     * If the page is in a state that can be cleared immediately
     * (prepared or unloaded), it will be destroyed. Otherwise, the clear
     * will be deferred until the page is unloaded.
     */
    fun requestClear() {
        // Any other state only sets the flag, including Unprepared and Cleared. The flag survives
        // activate and deactivate until the next unload.
        if (state == State.Prepared || state == State.Unloaded) {
            destroy()
        } else {
            _pendingClear = true
        }
    }

    /**
     * Prepares the page.
     *
     * This method prepares the page if it's in the unprepared or cleared state.
     * Can be called after clearing to re-prepare the page.
     */
    fun prepare() {
        // Any other state is left as is; a loaded or active controller is not prepared again here.
        if (state == State.Unprepared || state == State.Cleared) {
            ensurePrepared()
        }
    }
}
