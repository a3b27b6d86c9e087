/*
 * Opens each app emitted by the view model's open-app flow through the component.
 */
package us.zoom.zapp.fragment

internal class CallBackPagesCollector(
    private val component: ZappAppComponent
) {
    suspend fun run() {
        component.callBackViewModel?.openAppFlow?.collect {
            component.openApp(it)
        }
    }
}
