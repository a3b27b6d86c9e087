package us.zoom.component.clientbase.uicore.compose

import androidx.compose.runtime.DisposableEffectResult

/**
 * A [DisposableEffectResult] implementation for [ZmAbsComposePage].
 *
 * This class is used within a DisposableEffect to manage page lifecycle.
 * When the effect is disposed (i.e., when the composable leaves the composition),
 * this class ensures the page is properly removed from the screen and unloaded.
 *
 * The disposal process:
 * 1. Calls [ZmAbsComposePage.onRemoveFromScreen] to trigger UI cleanup
 * 2. Unloads the page controller via [ZmAbsComposePageController.unload]
 *
 * The default [ZmAbsComposePage.MainPage] implementation uses this class.
 *
 * **Usage example (within MainPage implementation):**
 * ```kotlin
 * @Composable
 * override fun MainPage() {
 *     DisposableEffect(true) {
 *         onAddToScreen()
 *         PageDisposer(this@MainPage)
 *     }
 *     // Your UI content here
 * }
 * ```
 *
 * @param page The page to manage lifecycle for
 */
class PageDisposer(private val page: ZmAbsComposePage): DisposableEffectResult {
    /**
     * Disposes the page when the effect is disposed.
     *
     * This method is called automatically when the Composable leaves the composition.
     * It performs cleanup by removing the page from the screen and unloading its controller.
     */
    override fun dispose() {
        // The page sees onRemoveFromScreen before unload runs any onDeactivate, onUnload or
        // pending onClear on its controller.
        page.onRemoveFromScreen()
        ZmAbsComposePage.getController(page).unload()
    }
}
