package us.zoom.component.clientbase.uicore.compose

import android.content.Intent
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import kotlinx.coroutines.launch
import us.zoom.component.clientbase.uicore.ScreenFoldMode
import us.zoom.proguard.Logger2
import us.zoom.proguard.PageHost

/**
 * Abstract base class for Compose pages in the Zoom application.
 *
 * This class encapsulates the complete lifecycle management of Compose pages, including:
 * - Lifecycle state management (creation, activation, destruction)
 * - Parent-child page hierarchy relationships
 * - Screen fold mode and window size propagation
 * - Activity result and permission handling
 *
 * Each page has a controller that manages its lifecycle state and provides coroutine scopes
 * for different lifecycle phases. Pages can have parent pages and child pages, and state
 * changes propagate down the hierarchy.
 *
 * **Lifecycle flow:**
 * 1. Page is added to screen → [onAddToScreen] called
 * 2. Controller activates → [ZmAbsComposePageController.onActivate] called
 * 3. Page is removed from screen → [onRemoveFromScreen] called
 * 4. Controller deactivates → [ZmAbsComposePageController.onDeactivate] called
 * 5. Page requests clear → [onRequestClear] called, then children are cleared
 * 6. Controller clears → [ZmAbsComposePageController.onClear] called
 *
 * **Example:**
 * ```kotlin
 * class MainPage(
 *     pageHost: PageHost,
 *     pageController: ZmAbsComposePageController,
 *     parentPage: ZmAbsComposePage?,
 * ) : ZmAbsComposePage(pageController, pageHost, parentPage) {
 *     @Composable
 *     override fun MainPage() {
 *         // Your UI implementation
 *     }
 * }
 * ```
 */
abstract class ZmAbsComposePage(
    private val controller: ZmAbsComposePageController,
    private val host: PageHost,
    private val parentPage: ZmAbsComposePage?,
) {

    companion object {
        private const val TAG = "ZmAbsComposePage"

        /**
         * CompositionLocal that indicates whether this page is being preloaded.
         *
         * When `true`, the page is loaded but its controller is not activated.
         */
        val LocalIsPreloadPage = compositionLocalOf { false }

        /**
         * Gets the controller for a given page.
         *
         * @param page The page to get the controller for
         * @return The page's controller
         */
        internal fun getController(page: ZmAbsComposePage): ZmAbsComposePageController {
            // The controller is private; this accessor lets PageDisposer unload it when the page
            // leaves the composition.
            return page.controller
        }
    }

    /**
     * The currently active child page.
     *
     * Activity results and permission results are forwarded to it.
     */
    var _activePage: ZmAbsComposePage? = null

    /**
     * Map of child pages keyed by string.
     *
     * Used to propagate screen fold mode and window size changes and clearing to all children.
     * Null if this page has no children.
     */
    var childPages: Map<String, ZmAbsComposePage>? = null

    /**
     * State holder for screen fold mode.
     *
     * Initialized from parent page if available, otherwise null.
     * Updated when fold mode changes and propagated to children.
     */
    val screenFoldModeState: MutableState<ScreenFoldMode?> = mutableStateOf<ScreenFoldMode?>(parentPage?.screenFoldModeState?.value)

    /**
     * State holder for window size classes.
     *
     * Initialized from parent page if available, otherwise null.
     * Updated when window size changes and propagated to children.
     */
    val windowSizeState: MutableState<WindowSizeClass?> = mutableStateOf<WindowSizeClass?>(parentPage?.windowSizeState?.value)

    /**
     * Main page Composable.
     *
     * The default implementation:
     * 1. Calls [onAddToScreen] when entering the composition and, on disposal,
     *    [onRemoveFromScreen] followed by unloading the controller
     * 2. Loads the controller without activating it when [LocalIsPreloadPage] is `true`,
     *    otherwise activates the controller
     *
     * Subclasses override this to provide the page's UI content.
     */
    @Composable
    open fun MainPage() {

        // The constant key runs this once each time MainPage enters the composition. It is
        // disposed only when MainPage leaves, so recomposition never repeats onAddToScreen.
        DisposableEffect(true) {
            onAddToScreen()

            // The returned disposer calls onRemoveFromScreen and then unloads the controller. That
            // unload also carries out a clear requested earlier by clearPageTree.
            PageDisposer(this@ZmAbsComposePage)
        }

        // A preloaded page is loaded but not activated. If the flag changes, the other branch's
        // LaunchedEffect enters the composition and runs. A preloaded page that becomes visible is
        // then activated. An active page that becomes preloaded is deactivated but stays loaded.
        val isPreload = LocalIsPreloadPage.current
        if (isPreload) {
            LaunchedEffect(true) {
                controller.deactivate()
            }
        } else {
            LaunchedEffect(true) {
                controller.activate()
            }
        }
    }

    /**
     * Executes a block when the page's lifecycle is started.
     *
     * This is useful for performing operations that require the Activity
     * to be in a started state (e.g., UI operations, dialogs).
     *
     * @param block The block to execute when the lifecycle is started
     */
    fun runWhenStarted(block: () -> Unit) {
        // With no attached activity the block is dropped, not queued for later.
        host.attachedActivity?.also {
            it.lifecycleScope.launch {
                try {
                    // withStarted runs the block at once if the lifecycle is already STARTED and
                    // otherwise suspends until it is. It throws if the lifecycle is destroyed
                    // first. The catch also swallows any exception thrown by block itself.
                    it.lifecycle.withStarted {
                        block()
                    }
                } catch (e: Exception) {
                    // Failures, e.g. a lifecycle destroyed before it started, are ignored.
                }
            }
        }
    }

    /**
     * Logs a message with the page's class name prefix.
     *
     * @param message The message to log
     */
    private fun logMessage(message: String) {
        Logger2.log(TAG, "(${javaClass.simpleName})->$message")
    }

    /**
     * Called when the screen fold mode changes.
     *
     * This method:
     * 1. Updates local state with the new fold mode
     * 2. Propagates the change to all child pages recursively
     *
     * Subclasses can override this to handle fold mode changes specifically,
     * but should call `super.onScreenFoldModeChanged(mode)` to ensure
     * children are also updated.
     *
     * @param mode The new screen fold mode
     */
    open fun onScreenFoldModeChanged(mode: ScreenFoldMode) {
        logMessage("onScreenFoldModeChanged, mode=$mode")
        // The state is set before children are notified. Each child runs its own override, so a
        // child that skips the super call stops propagation below itself.
        screenFoldModeState.value = mode
        // Only pages listed in childPages are updated. A page copies its parent's state once at
        // construction and is not kept in sync otherwise.
        childPages?.values?.forEach {
            it.onScreenFoldModeChanged(mode)
        }
    }

    /**
     * Called when the window size changes.
     *
     * This method:
     * 1. Updates local state with the new window size classes
     * 2. Propagates the change to all child pages recursively
     *
     * Subclasses can override this to handle window size changes specifically,
     * but should call `super.onWindowSizeChanged(size)` to ensure
     * children are also updated.
     *
     * @param size The new window size classes
     */
    open fun onWindowSizeChanged(size: WindowSizeClass) {
        logMessage("onWindowSizeChanged, with=${size.widthSizeClass}, height=${size.heightSizeClass}")
        // Set before children are notified, the same as the fold mode.
        windowSizeState.value = size
        // Only children in childPages receive the new size; pages outside it keep the value copied
        // at construction.
        childPages?.values?.forEach {
            it.onWindowSizeChanged(size)
        }
    }

    /**
     * Handles activity results and delivers them to the active child page.
     *
     * @param requestCode The request code used to launch the activity
     * @param resultCode The result code returned by the activity
     * @param data The data returned by the activity
     */
    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        logMessage("onActivityResult, requestCode=$requestCode, resultCode=$resultCode")
        // Results travel only down the chain of active pages. With no active child they are
        // dropped after logging.
        _activePage?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Handles permission request results and delivers them to the active child page.
     *
     * @param requestCode The request code used for the permission request
     * @param permissions The array of permissions requested
     * @param grantResults The array of grant results for the permissions
     */
    open fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        logMessage("onRequestPermissionsResult, requestCode=$requestCode")
        // Routed the same way as onActivityResult; dropped when no child is active.
        _activePage?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Called when the page is added to the screen.
     *
     * This method is called from a DisposableEffect when the page's main Composable
     * enters the composition. Subclasses can override this to perform setup when the page appears.
     *
     * Note: This does not indicate lifecycle activation - that happens separately
     * via [ZmAbsComposePageController.activate].
     */
    open fun onAddToScreen() {
        logMessage("onAddToScreen")
    }

    /**
     * Called when the page is removed from the screen.
     *
     * This method is called when the DisposableEffect of the page's main Composable is disposed.
     * Subclasses can override this to perform cleanup when the page disappears.
     *
     * Note: This does not indicate lifecycle deactivation - that happens separately
     * via [ZmAbsComposePageController.onDeactivate].
     */
    open fun onRemoveFromScreen() {
        logMessage("onRemoveFromScreen")
    }

    /**
     * Called when the page requests to be cleared.
     *
     * It's called before child pages are cleared and before the controller
     * is requested to clear.
     *
     * Subclasses should release any resources, cancel subscriptions, or perform
     * other cleanup operations in response to this request.
     */
    open fun onRequestClear() {
        logMessage("onRequestClear")
    }

    /**
     * Clears the entire page tree recursively.
     *
     * This method:
     * 1. Calls [onRequestClear] for this page
     * 2. Recursively clears all child pages
     * 3. Requests the controller to clear (executes [ZmAbsComposePageController.onClear]
     *    now or once the controller is unloaded)
     *
     * This ensures that all pages in the tree are properly cleaned up.
     */
    fun clearPageTree() {
        // This page's onRequestClear runs before its children's. Controllers are asked to clear in
        // the reverse order, children first and this page last.
        onRequestClear()
        childPages?.values?.forEach {
            it.clearPageTree()
        }
        // If the controller is still loaded or active, the clear waits until its next unload, for
        // example when PageDisposer runs.
        controller.requestClear()
    }

    /**
     * Prepares the page for use.
     *
     * This method prepares the page's controller without loading or activating it.
     */
    fun prepare() {
        // Runs onPrepare only from Unprepared or Cleared; a loaded or active controller is left as
        // it is.
        controller.prepare()
    }
}
